package welratec.flion.models

/**
 * A map provider the user may pick: mapId 1 is Google (keys.androidKey is its key), 3 the
 * Welratec tiles and 4 the Here tiles; types are the map types it offers.
 */
class MapTypeBean {
    var mapId: Int = 0
    var isDefaultMap: Boolean = false
    var keys: Keys? = null
    var types: ArrayList<Type> = ArrayList()

    class Keys {
        var androidKey: String = ""
    }

    class Type {
        var typeId: Int = 0
        var typeName: String = ""
    }
}
