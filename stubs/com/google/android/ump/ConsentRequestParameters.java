// Stand-in for Google's User Messaging Platform (part of the ad service, not rebuilt here): the
// parameters change nothing in the stand-in's answers.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
