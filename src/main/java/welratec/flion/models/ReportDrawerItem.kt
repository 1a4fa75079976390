package welratec.flion.models

/** A drawer entry: the screen id and the tag of the fragment (or the name) it opens. */
class ReportDrawerItem(val screenId: String, val tag: String)
