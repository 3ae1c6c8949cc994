package com.lorronex.community.fragment;

import androidx.fragment.app.Fragment;

/**
 * The community page of the service tab (TabServiceFragment). The community module is not in this
 * program: the page is empty and publishing a post is not offered.
 */
public class CommunityFragment extends Fragment {

    /**
     * The tab header's publish button on this page: no community module, nothing to publish.
     */
    public void clickPublish() {
    }
}
