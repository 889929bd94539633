/*
 * Gives out the activity's store, so view models scoped this way are shared with other fragments
 * of the same activity.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HangUpSettingsFragmentSpecialViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity throws if this runs while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
