/*
 * Fragment whose only behaviour is supplying fragment_challenge as the layout BaseFragment
 * inflates with its data binding.
 */
package com.ixvovo.magicyo.module.challenge.fragment;

import com.jaltato.core.base.BaseFragment;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.FragmentChallengeBinding;

public class ChallengeFragment extends BaseFragment<FragmentChallengeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_challenge;
    }
}
