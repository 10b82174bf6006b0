// Stand-in for the LiveChat in-app chat SDK, which no registry serves: a plain chat window that opens locally and reaches no chat service.
package com.livechatinc.inappchat;

import java.util.HashMap;
import java.util.Map;

/**
 * Who the chat is with: licence, group, the visitor's name and email, and extra parameters.
 */
public class ChatWindowConfiguration {
    final String licenceNumber;
    final String groupId;
    final String visitorName;
    final String visitorEmail;
    final Map<String, String> customParameters;

    private ChatWindowConfiguration(Builder builder) {
        this.licenceNumber = builder.licenceNumber;
        this.groupId = builder.groupId;
        this.visitorName = builder.visitorName;
        this.visitorEmail = builder.visitorEmail;
        this.customParameters = new HashMap<>(builder.customParameters);
    }

    public static class Builder {
        private String licenceNumber;
        private String groupId;
        private String visitorName;
        private String visitorEmail;
        private final Map<String, String> customParameters = new HashMap<>();

        public Builder setLicenceNumber(String licenceNumber) {
            this.licenceNumber = licenceNumber;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setVisitorName(String visitorName) {
            this.visitorName = visitorName;
            return this;
        }

        public Builder setVisitorEmail(String visitorEmail) {
            this.visitorEmail = visitorEmail;
            return this;
        }

        public Builder setCustomParameters(Map<String, String> customParameters) {
            this.customParameters.clear();
            if (customParameters != null) {
                this.customParameters.putAll(customParameters);
            }
            return this;
        }

        public ChatWindowConfiguration build() {
            return new ChatWindowConfiguration(this);
        }
    }
}
