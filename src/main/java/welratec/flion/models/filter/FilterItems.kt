/*
 * Gson-mapped filter entry that can stand for a company holding a list of vehicles. Fields without
 * @SerializedName, such as isCheck, isCompany and isChecked, still map under their field names and
 * default to true when absent.
 */
package welratec.flion.models.filter

import com.google.gson.annotations.SerializedName
import welratec.flion.models.VehicleData

class FilterItems(
    @SerializedName("name")
    var name: String = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("company_id")
    var companyId: Int = 0,

    @SerializedName("branch_id")
    var branchId: Int = 0,

    var isCheck: Boolean = true,

    var isCompany:Boolean = true,

    @SerializedName("company_name")
    var companyName: String = "",

    @SerializedName("vehicle_data")
    var vehicleData: ArrayList<VehicleData> =  ArrayList(),

    var isChecked:Boolean = true

){
    /**
     * Builds a company entry from the all-defaults primary constructor, then sets four fields;
     * name, id, branchId and both check flags keep their defaults. The list is stored by
     * reference, so later changes to newList show up here.
     */
    constructor(
       comapanyname: String,companyId:Int,company:Boolean,newList : ArrayList<VehicleData>
    ) : this() {
        this.companyName = comapanyname
        this.companyId = companyId
        this.isCompany = company
        this.vehicleData = newList
    }
}
