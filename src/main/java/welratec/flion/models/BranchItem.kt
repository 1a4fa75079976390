package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Read from the snake-case or the upper-case keys, as CompanyDataItem.
 */
data class BranchItem(
    @SerializedName(value = "branch_id", alternate = ["BRANCHID"])
    @Expose
    val branchId: String,

    @SerializedName(value = "branch_name", alternate = ["BRANCHNAME"])
    @Expose
    val branchName: String
) : Serializable
