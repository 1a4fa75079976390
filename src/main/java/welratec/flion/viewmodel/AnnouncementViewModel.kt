/*
 * Sends announcement requests to a remote source and publishes each outcome as a Result in one of
 * four LiveData holders, one per request kind. Each public method launches a coroutine in
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared. Results are set
 * through .value, which must run on the main thread; viewModelScope's default main dispatcher
 * keeps that true after the IO hop. Saving and listing both serialize a SaveAnnouncementItem
 * through getJsonData into a text body, while the two lookups send only the stored user level. An
 * unsuccessful response and a thrown exception both end as Result.Error on the same holder.
 */
package welratec.flion.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.flion.base.BaseViewModel
import welratec.flion.base.Result
import welratec.flion.extra.Constants
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.AnnouncementForItem
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.SaveAnnouncementItem

class AnnouncementViewModel : BaseViewModel() {

    var mAnnouncementData = MutableLiveData<Result<String>>()
    var mGetAnnouncement = MutableLiveData<Result<ArrayList<AnnouncementOverViewItem>>>()
    var mGetAnnouncementForData = MutableLiveData<Result<ArrayList<AnnouncementForItem>>>()
    var mGetAnnouncementNewData = MutableLiveData<Result<ArrayList<AddAnnouncementItemNew>>>()

    fun saveAnnouncement(context: Context, item: SaveAnnouncementItem){
        viewModelScope.launch {
            try {
                var fileImage: MultipartBody.Part? = null
                // The comparison ignores case, and an empty path skips the attachment, so the
                // request goes out with a null file part.
                if (!item.fileAbsolutePath.equals("",true)) {
                    val actualImage = File(item.fileAbsolutePath)
                    var compressedImage: File? = null
                    // Compress the attachment off the main thread before uploading it
                    withContext(Dispatchers.IO) {
                        compressedImage = Compressor.compress(context, actualImage)
                    }
                    // If compression yields null, fileImage stays null and the announcement is
                    // saved without an image. The part is named "data" and keeps the original
                    // file's name, not the compressed file's name.
                    compressedImage?.apply {
                        fileImage = MultipartBody.Part.createFormData(
                            "data", actualImage.name,
                            this.asRequestBody(Constants.IMAGE_CONTENT_TYPE.toMediaTypeOrNull())
                        )
                    }
                }
                // The JSON text is trimmed and sent as a text body, with the optional image as a
                // second multipart part.
                val response = remote.saveAnnouncement(
                    getRequestBody(getJsonData(item).toString().trim()), fileImage
                )
                if (response.isSuccess()) {
                    mAnnouncementData.value = Result.Success(response.message.toString())
                } else {
                    // The server's message is wrapped in an IllegalStateException so observers
                    // handle it like any thrown error.
                    mAnnouncementData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mAnnouncementData.value = Result.Error(e)
            }
        }
    }

    fun getAnnouncement(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                val response =
                    remote.getAnnouncementList(getRequestBody(getJsonData(item).toString().trim()))
                if (response.isSuccess()) {
                    // When the response succeeds but data is null, the coroutine returns early and
                    // the LiveData is left unchanged, so observers receive no update at all; the
                    // lookups below do the same.
                    mGetAnnouncement.value = Result.Success(response.data ?: return@launch)
                } else {
                    mGetAnnouncement.value =
                        Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mGetAnnouncement.value = Result.Error(e)
                Log.e("TAG", "getAnnouncement: err"+e.message )
            }
        }
    }

    fun getAnnouncementFor() {
        viewModelScope.launch {
            try {
                // Only the user level from preference is sent; the result depends on nothing else
                // in this ViewModel.
                val response =
                    remote.getAnnouncementFor(getJsonProperty("user_level_id" to preference.userLevel))
                if (response.isSuccess()) {
                    mGetAnnouncementForData.value = Result.Success(response.data ?: return@launch)
                } else {
                    mGetAnnouncementForData.value =
                        Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mGetAnnouncementForData.value = Result.Error(e)
            }
        }
    }

    fun getAnnouncementDropDownData() {
        // The user level is logged before the request is launched.
        Log.e("TAG", "getAddAnnouncement: level"+preference.userLevel )
        viewModelScope.launch {
            try {
                val response = remote.getAnnouncementDropdownData(getJsonProperty(
                    "user_level_id" to preference.userLevel))

                if (response.isSuccess()) {
                    mGetAnnouncementNewData.value = Result.Success(response.data ?: return@launch)
                } else {
                    mGetAnnouncementNewData.value = Result.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mGetAnnouncementNewData.value = Result.Error(e)
            }
        }
    }



    private fun getRequestBody(value: String): RequestBody {
        // toMediaTypeOrNull returns null if the constant cannot be parsed, and the body is then
        // sent without a content type.
        return value.toRequestBody(Constants.TEXT_CONTENT_TYPE.toMediaTypeOrNull())
    }

    /**
     * Builds the request JSON for both save and list calls. Each receiverData entry becomes one
     * object with receiver and ids, in the same order, under receiver_data. For two entries the
     * array holds two objects, and an empty list still sends an empty array.
     */
    private fun getJsonData(item: SaveAnnouncementItem): JsonObject {
        val jsonArray = JsonArray()
        for (i in item.receiverData) {
            jsonArray.add(
                getJsonProperty(
                    "receiver" to i.receiver,
                    "ids" to i.ids
                )
            )
        }

        val mandatoryJson = getJsonProperty(
            "mode" to item.mode,
            "sender_user_structure_level" to item.userLevelId,
            "priority" to item.priority,
            "announcement_via" to item.announcementVia,
            "message" to item.message,
            "schedule" to item.schedule,
            "days" to item.days,
            "start_date" to item.startDate,
            "end_date" to item.endDate,
            "announcement_id" to item.announcementId,
            "receiver_data" to jsonArray
        )
        return mandatoryJson
    }
}
