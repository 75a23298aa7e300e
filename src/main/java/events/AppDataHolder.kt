package events

import com.google.gson.JsonObject

/**
 * Posted on the bus when data of an earlier install of the app was found (accounts to move to
 * this one); the main screen then asks the user to sign in again.
 */
class AppDataHolder(val data: JsonObject)
