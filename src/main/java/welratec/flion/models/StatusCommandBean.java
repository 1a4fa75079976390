/*
 * Reads a JSON object with immobilize and security entries into two Status values through Gson.
 * Each Status holds a current state, a command status, a message and the last action. Status also
 * decides whether its switch may be used, and which state to request next given the current one.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

public class StatusCommandBean {

    /**
     * Either entry is null when its key is missing from the response, so a caller must check it
     * before calling Status methods on it.
     */
    @SerializedName("immobilize")
    private Status statusImmobilize;

    @SerializedName("security")
    private Status statusSecurity;


    public Status getStatusImmobilize() {
        return statusImmobilize;
    }

    public void setStatusImmobilize(Status statusImmobilize) {
        this.statusImmobilize = statusImmobilize;
    }

    public Status getStatusSecurity() {
        return statusSecurity;
    }

    public void setStatusSecurity(Status statusSecurity) {
        this.statusSecurity = statusSecurity;
    }

    public static class Status {
        @SerializedName("current_status")
        private String currentStatus;

        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        @SerializedName("last_action")
        private String lastAction;

        public String getCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getLastAction() {
            return lastAction;
        }

        public void setLastAction(String lastAction) {
            this.lastAction = lastAction;
        }

        /**
         * True when status is "--", success, fail or send in any letter case, and false for any
         * other value. A null status throws NullPointerException, since equalsIgnoreCase is called
         * on it.
         */
        public boolean isSwitchEnable() {
            return status.equalsIgnoreCase("--") ||
                    status.equalsIgnoreCase("success") ||
                    status.equalsIgnoreCase("fail") ||
                    status.equalsIgnoreCase("send");
        }

        /**
         * Flips the current state: "on" in any case gives "Off", "off" gives "On", and any other
         * text also gives "On". A null currentStatus throws NullPointerException.
         */
        public String sendNewCommandStatus() {
            if (currentStatus.equalsIgnoreCase("on")) {
                return "Off";
            } else if (currentStatus.equalsIgnoreCase("off")) {
                return "On";
            }
            return "On";
        }
    }
}
