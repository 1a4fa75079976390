package welratec.flion.models

/** A route between two points (getWayPoint); none of its fields is read. */
class WayPointItem
