package welratec.flion.models;

/**
 * A project the user may pick on the device overview. Written in Java so that Kotlin callers may
 * use both projectId and getProjectId().
 */
public class ProjectFilterItem {
    private String projectId;
    private String projectName;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
