/*
 * Fills a tab with one button, built in code, whose tap starts PrivacyActivity.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import pellario.redrose.flowers.wallpapershd.PrivacyActivity;

/**
 * A button that opens the privacy policy.
 */
public final class PrivacyPolicyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(inflater.getContext());
        button.setText("Privacy Policy");
        // The intent is built from the clicked view's context. startActivity is the fragment's
        // own, so it needs the fragment to be attached when the tap happens.
        button.setOnClickListener(view -> startActivity(new Intent(view.getContext(), PrivacyActivity.class)));
        return button;
    }
}
