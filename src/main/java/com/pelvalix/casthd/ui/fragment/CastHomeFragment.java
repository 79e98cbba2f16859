/*
 * Home screen fragment whose initView wires each button to a navigation action. The three media
 * buttons open the same file-browsing activity with a different "title" extra, the connect row
 * starts the system-connect screen for a result, and three site buttons open a web view with an
 * address read from string resources. The settings icon closes the host's drawer only when the
 * host is the main activity. When the fragment is destroyed it calls CastUtils.release.
 */
package com.pelvalix.casthd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvalix.casthd.R;
import com.pelvalix.casthd.databinding.FragmentHomeBinding;
import com.pelvalix.casthd.util.IntentUtils;
import com.pelvalix.casthd.ui.activity.CastFindAllFileActivity;
import com.pelvalix.casthd.ui.activity.CastMainActivity;
import com.pelvalix.casthd.ui.activity.CastSystemConnectActivity;
import com.pelvalix.common.base.CastBaseFragment;
import com.pelvalix.common.click.ThrottledClickListener;
import com.pelvalix.dlna.CastUtils;

public class CastHomeFragment extends CastBaseFragment<FragmentHomeBinding> {

    /**
     * Request code for the system-connect launch; a result handler must compare against this value
     * to recognise that screen's reply.
     */
    private static final int SYSTEM_CONNECT = 10001;

    public static CastHomeFragment newInstance() {
        return new CastHomeFragment();
    }


    @Override
    protected void initView() {

        viewBinding.iconSetting.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // getActivity() is null once the fragment is detached, so a late click does
                // nothing; the instanceof check keeps the cast from failing under any other host.
                if (getActivity() != null) {
                    if (getActivity() instanceof CastMainActivity) {
                        ((CastMainActivity) getActivity()).closeDrawer();
                    }
                }
            }
        });
        viewBinding.photoBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), CastFindAllFileActivity.class);
                // The title extra is the only difference between the three media buttons, so the
                // opened screen has to tell the three media kinds apart by this string.
                intent.putExtra("title", "照片");

                IntentUtils.startActivityWithStoragePermission(getActivity(), intent);
            }
        });

        viewBinding.videoBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), CastFindAllFileActivity.class);
                intent.putExtra("title", "视频");

                IntentUtils.startActivityWithStoragePermission(getActivity(), intent);
            }
        });

        viewBinding.musicBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), CastFindAllFileActivity.class);
                intent.putExtra("title", "音频");
                IntentUtils.startActivityWithStoragePermission(getActivity(), intent);
            }
        });

        viewBinding.llConnect.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                IntentUtils.startActivityForResult(getActivity(), CastSystemConnectActivity.class, SYSTEM_CONNECT);
            }
        });

        viewBinding.googleBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The same resource string fills both arguments, for this button and the two site
                // buttons below it.
                IntentUtils.openOtherWebView(getActivity(), getString(R.string.google_url), getString(R.string.google_url));
            }
        });

        viewBinding.youtubeBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                IntentUtils.openOtherWebView(getActivity(), getString(R.string.youtube_url), getString(R.string.youtube_url));
            }
        });

        viewBinding.imdbBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                IntentUtils.openOtherWebView(getActivity(), getString(R.string.imdb_url), getString(R.string.imdb_url));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown, so CastUtils is released each time this fragment is
        // destroyed.
        CastUtils.release();
    }
}
