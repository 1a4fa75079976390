package welratec.flion.models

/** One receiver level of an announcement ("Admin", "Company" ...) and its ids, comma separated. */
class AnnouncementReceiver(val receiver: String, val ids: String)
