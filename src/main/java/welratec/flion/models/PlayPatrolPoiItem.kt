package welratec.flion.models

/** A point of interest on a patrol route of the playback; none of its fields is read. */
class PlayPatrolPoiItem
