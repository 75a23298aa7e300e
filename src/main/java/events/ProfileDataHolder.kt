package events

import com.google.gson.JsonObject

/** Posted on the bus when the signed-in user's profile data arrived (as the server sent it). */
class ProfileDataHolder(val data: JsonObject)
