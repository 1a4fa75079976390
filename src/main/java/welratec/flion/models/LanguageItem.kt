/*
 * Gson-deserialized language option that pairs an id with its code and display name.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class LanguageItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("lng_code")
    val languageCode: String = "",
    @SerializedName("name")
    val languageName: String = ""
)
