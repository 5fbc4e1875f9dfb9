/*
 * Contract for handing an activity result's request code and Intent data to a listener.
 */
package com.quabevo.storymer.utils.install;

import android.content.Intent;

public interface ActForResultCallback {
    void onActivityResult(int requestCode, Intent data);
}
