package welratec.flion.models

/** A category of points of interest (getPOICategory); none of its fields is read. */
class PoiFindNearByItem
