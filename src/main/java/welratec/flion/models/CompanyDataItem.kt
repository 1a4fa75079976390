/*
 * Holds a company's id and name from JSON. For each field, Gson accepts either the snake_case key
 * or the upper-case alternate.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompanyDataItem(
    @SerializedName(value = "company_id", alternate = ["COMPANYID"])
    @Expose
    val companyId: String,

    @SerializedName(value = "company_name", alternate = ["COMPANYNAME"])
    @Expose
    val companyName: String
) : Serializable
