package welratec.flion.extra

/** The map library that draws the maps: Google Maps or osmdroid. */
enum class MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM
}
