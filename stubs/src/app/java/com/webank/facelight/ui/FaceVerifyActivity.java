// Stand-in for the WeBank face SDK's host activity (not served here): it opens the flash-liveness step
// and shows the step it is sent to.
package com.webank.facelight.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.webank.facelight.ui.fragment.FaceResultFragment;
import com.webank.facelight.ui.fragment.FaceVerifyFragment;

public class FaceVerifyActivity extends FragmentActivity {
    public enum Step { FaceLiveFragment, FaceResultFragment }

    public Step step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new android.widget.FrameLayout(this) {{ setId(android.R.id.custom); }});
        if (savedInstanceState == null) {
            transitTo(Step.FaceLiveFragment, new Bundle());
        }
    }

    /** Shows the page of [step] with its arguments. */
    public void transitTo(Step step, Bundle data) {
        this.step = step;
        Fragment page = step == Step.FaceResultFragment ? new FaceResultFragment() : new FaceVerifyFragment();
        page.setArguments(data);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, page).commitNow();
    }
}
