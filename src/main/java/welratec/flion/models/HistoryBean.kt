package welratec.flion.models

/**
 * One immobilize or security command sent to a vehicle: the command ("on"/"off"), when and by
 * whom, its status (SUCCESS, FAIL or sent) and where it came from (remark "M" mobile, "W" web).
 */
class HistoryBean {
    var command: String = ""
    var time: String = ""
    var userName: String = ""
    var status: String? = null
    var remark: String? = null
}
