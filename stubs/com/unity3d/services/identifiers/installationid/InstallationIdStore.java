// Stand-in for Unity's installation-id store interface, which SharedPreferencesInstallationIdStore
// implements over preferences: getInstallationId() reads the kept id ("" when none),
// setInstallationId(id) keeps one.
package com.unity3d.services.identifiers.installationid;

import androidx.annotation.NonNull;

public interface InstallationIdStore {
    @NonNull
    String getInstallationId();

    void setInstallationId(@NonNull String id);
}
