package welratec.flion.extra

import android.content.Context
import com.google.gson.Gson
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.MapTileIndex
import welratec.flion.models.MapTypeBean

/**
 * Tile sources of the osmdroid map. The app's own tile server cannot be had, so OpenStreetMap's
 * standard tiles serve as the Welratec source. The Here source takes its key from the stored map
 * provider (keys.androidKey).
 */
object MapTileSourceUtil {
    @JvmField
    val welratecTileSource: ITileSource = TileSourceFactory.MAPNIK

    @JvmStatic
    fun getWelratecTileSource(): ITileSource = welratecTileSource

    @JvmStatic
    fun getHereMapTileSource(context: Context?): ITileSource {
        val key = context?.let {
            Gson().fromJson(SessionHelper.getInstance(it).mapProviderData, MapTypeBean::class.java)
        }?.keys?.androidKey ?: ""
        return object : OnlineTileSourceBase(
            "Here", 1, 20, 256, ".png",
            arrayOf("https://maps.hereapi.com/v3/base/mc/")
        ) {
            override fun getTileURLString(pMapTileIndex: Long): String =
                baseUrl + MapTileIndex.getZoom(pMapTileIndex) + "/" + MapTileIndex.getX(pMapTileIndex) +
                    "/" + MapTileIndex.getY(pMapTileIndex) + "/png?apiKey=" + key
        }
    }
}
