/*
 * Start screen that fades the logo in, then reveals and enables the menu, watch-ad and upgrade
 * buttons, with links to the privacy page, the website and the credits screen. The repository's
 * enabled flag, reached through the view model, decides whether the fade runs; the end of the fade
 * clears it, so later views show the buttons at once. The repository's trial mode sets the
 * visibility of the upgrade and watch-ad buttons. updateButtonVisibility runs when the view is
 * created, on resume, and through refresh while the fragment is registered with the host between
 * onResume and onPause.
 */
package com.cysania.northamericanbirdidquiz.ui.introscreenfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.quiz.QuizView;
import app.quiz.Refreshable;
import app.ui.intro.IntroScreenViewModel;
import app.quiz.QuizUtils;

import com.cysania.northamericanbirdidquiz.MainActivity;
import com.cysania.northamericanbirdidquiz.R;

@SuppressWarnings("CanBeFinal")
public class IntroScreenFragment extends Fragment implements Refreshable
{

    /**
     * Set in onAttach only when the activity implements QuizView; the click handlers, onResume and
     * onPause call it.
     */
    public QuizView listener;
    public Button menuButton, upgradeButton, watchAdButton;
    /**
     * Obtained in onCreate with this fragment as owner, so it lasts across configuration changes
     * and keeps the enabled flag for the fragment's life.
     */
    public IntroScreenViewModel viewModel;
    public ToggleButton testToggle;
    public static final int DEFAULT_ZERO = 0;
    public ImageView logoView;
    public Animation logoAnimation, buttonsAnimation;
    public LinearLayout buttonLayout;
    public TextView privacyText, visitText, creditsText;
    public NavController navController;

    public IntroScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState)
    {
        navController = Navigation.findNavController(v);

        menuButton = v.findViewById(R.id.buttonIntroGoToMenu);
        upgradeButton = v.findViewById(R.id.buttonIntroUpgrade);
        watchAdButton = v.findViewById(R.id.buttonIntroWatchAd);
        testToggle = v.findViewById(R.id.toggleButtonIntroTest);
        privacyText = v.findViewById(R.id.textViewIntroPrivacy);
        creditsText = v.findViewById(R.id.textViewIntroCredits);
        visitText = v.findViewById(R.id.textViewIntroVisitActiveWild);
        logoView = v.findViewById(R.id.imageViewQuizLogo);

        buttonLayout = v.findViewById(R.id.introLinearLayoutButtons);
        // Kept hidden until the logo fade ends, or until the no-animation branch below shows it.
        buttonLayout.setVisibility(View.INVISIBLE);

        menuButton.setOnClickListener(v1 -> navController.navigate(R.id.action_introScreenFragment_to_menuFragment,
                null));

        upgradeButton.setOnClickListener(v1 -> listener.upgradeApp());

        // The toggle is always hidden here, yet updateButtonVisibility still keeps its checked
        // state equal to the upgraded flag.
        testToggle.setVisibility(View.GONE);

        watchAdButton.setOnClickListener(v13 -> listener.showWatchAdDialog());

        // Both links open in the activity through QuizUtils.openUrl.
        privacyText.setOnClickListener(v14 -> {
            String url = "https://www.birdguide.example/app-privacy-policy/";
            QuizUtils.openUrl(getActivity(), url);
        });

        visitText.setOnClickListener(v15 -> {
            String url = "https://www.birdguide.example/";
            QuizUtils.openUrl(getActivity(), url);
        });

        creditsText.setOnClickListener(v16 -> navController.navigate(R.id.action_global_creditsFragment, null));

        // All three buttons start disabled, so taps during the fade do nothing; one of the two
        // branches below enables them again.
        updateButtonVisibility();
        menuButton.setEnabled(false);
        watchAdButton.setEnabled(false);
        upgradeButton.setEnabled(false);

        // When the flag is true, the logo fades in and then the buttons; otherwise the buttons
        // appear at once.
        if (viewModel.repository.enabled)
        {
            logoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_full);
            // The logo takes 1250 ms and the buttons another 500 ms. The buttons become enabled at
            // 1250 ms, when their fade begins, and are fully shown at about 1750 ms.
            logoAnimation.setDuration(1250);

            buttonsAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_full );
            buttonsAnimation.setDuration(500);

            logoAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation){

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Log.d(IntroScreenFragment.class.getSimpleName(),
                            "onAnimationEnd: new animation started");

                    // The button row must be made visible before its animation starts, because it
                    // was set INVISIBLE earlier.
                    buttonLayout.setVisibility(View.VISIBLE);
                    buttonLayout.startAnimation(buttonsAnimation);
                    menuButton.setEnabled(true);
                    watchAdButton.setEnabled(true);
                    upgradeButton.setEnabled(true);
                    // Clearing the flag means a later onViewCreated, for example on returning from
                    // the menu, skips the animation.
                    viewModel.repository.enabled = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            logoView.startAnimation(logoAnimation);
        }
        else
        {
            // Without animation, the buttons are shown and enabled at once, with the same result
            // the animation's end produces.
            buttonLayout.setVisibility(View.VISIBLE);
            menuButton.setEnabled(true);
            watchAdButton.setEnabled(true);
            upgradeButton.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        // Unregistering here keeps refresh calls from reaching the fragment while it is paused.
        super.onPause();
        // Paired with registerProVersionListener in onResume; both pass this fragment to the host.
        listener.deRegisterProVersionListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Activity activity = getActivity();
        // The toolbar belongs to the activity, so its title is reset on each resume.
        Toolbar toolbar = activity.findViewById(R.id.birdQuizToolbar);
        toolbar.setTitle(activity.getTitle());

        listener.registerProVersionListener(this);

        // Rechecks trial mode on return, since it may have changed while another screen was shown.
        updateButtonVisibility();
    }

    public final void updateButtonVisibility()
    {
        // The toggle is updated before the visibility choice and does not affect it.
        testToggle.setChecked(viewModel.repository.upgraded);

        if (viewModel.repository.isTrialMode())
        {
            // In trial mode, GONE removes the upgrade button from the layout, while INVISIBLE
            // keeps the watch-ad button's space so the rest of the row does not shift.
            upgradeButton.setVisibility(View.GONE);
            watchAdButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            upgradeButton.setVisibility(View.VISIBLE);
            watchAdButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        if (getActivity() instanceof QuizView)
        {
            Log.d("IntroScreenFragment", "onAttach: Activity is a Listener!");
            listener = (QuizView) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IntroScreenViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_intro_screen, container, false);
        // Hides the banner ad as soon as the intro view is inflated. Skipped when no activity is
        // attached.
        MainActivity mActivity = (MainActivity) getActivity();
        if (mActivity != null)
        {
            mActivity.setBannerAdVisible(false);
        }

        return v;
    }

    @Override
    public void refresh()
    {
        // Called by the host through the Refreshable registration made in onResume.
        updateButtonVisibility();
    }
}
