package events

/** Reads the account names found in an AppDataHolder ("accounts" array, or "account" value). */
object AppDataMapper {
    @JvmStatic
    fun map(holder: AppDataHolder): List<String> {
        val accounts = holder.data.getAsJsonArray("accounts")
        if (accounts != null) {
            return accounts.mapNotNull { if (it.isJsonPrimitive) it.asString else null }
        }
        val single = holder.data.get("account")
        return if (single != null && single.isJsonPrimitive) listOf(single.asString) else emptyList()
    }
}
