/*
 * Holds the three activation values, each set once by the constructor and exposed as public final
 * fields.
 */
package com.jaldevio.sdk.request.model.request;

import androidx.annotation.Nullable;

public class ActivateSubjectRequest {

    public final String ActivationCode;
    public final String StudyInstanceId;
    public final String DeviceId;

    /**
     * Only DeviceId may be null; all values are stored unchecked.
     */
    public ActivateSubjectRequest(String ActivationCode,
                           String StudyInstanceId,
                           @Nullable String DeviceId) {
        this.ActivationCode = ActivationCode;
        this.StudyInstanceId = StudyInstanceId;
        this.DeviceId = DeviceId;
    }
}
