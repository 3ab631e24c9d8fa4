/*
 * Hosts the bird quiz as its single activity and supplies the quiz screens with sound, ads, menus
 * and the paid upgrade. onCreate sets up the toolbar, the ads and the first fragment, starts the
 * billing connection and lazily creates the shared SoundStore. When billing setup succeeds, the
 * product details for upgrade_to_full_version are looked up; a match enables the upgrade and
 * triggers queryForProVersion. queryForProVersion and the purchase result handler J both call
 * makeAppPro, which sets the shared repository's upgraded flag and refreshes every registered
 * listener. onResume and onPause restore and save the difficulty and sound settings, and onDestroy
 * closes the billing connection.
 */
package com.cysania.northamericanbirdidquiz;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import c.a.a.a.a0;
import c.a.a.a.c_2;
import c.a.a.a.d0;
import c.a.a.a.d_2;
import c.a.a.a.e0;
import c.a.a.a.g;
import c.a.a.a.i;
import c.a.a.a.j;
import c.a.a.a.m;
import c.a.a.a.r;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.v;
import c.a.a.a.w;
import c.a.a.a.z;
import c.b.b.a.e.a.bm2;
import c.b.b.a.e.a.cb;
import c.b.b.a.e.a.cn2;
import c.b.b.a.e.a.fn2;
import c.b.b.a.e.a.gn2;
import c.b.b.a.e.a.hn2;
import c.b.b.a.e.a.ib;
import c.b.b.a.e.a.in2;
import c.b.b.a.e.a.kn2;
import c.b.b.a.e.a.mi;
import c.b.b.a.e.a.nl2;
import c.b.b.a.e.a.oi;
import c.b.b.a.e.a.si;
import c.b.b.a.e.a.xj2;
import c.b.b.a.e.a.xk2;
import c.b.b.a.e.a.zk;
import app.data.QuizDifficulty;
import app.data.QuizRepository;
import app.data.SoundStore;
import app.quiz.CancelDialogListener;
import app.quiz.MainActivityDelegate;
import app.quiz.QuizUtils;
import app.quiz.QuizView;
import app.quiz.core.RateAppListener;
import app.quiz.Refreshable;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cysania.northamericanbirdidquiz.ui.introscreenfragment.IntroScreenFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements QuizView,
        c.a.a.a.h, c.a.a.a.b_2 {

    /**
     * Token count that showWatchAdDialog compares against: any free tokens above it mean the
     * reward has already been earned.
     */
    public static final int ZERO = 0;
    /**
     * Objects refreshed by makeAppPro, in registration order; filled and emptied through
     * registerProVersionListener and deRegisterProVersionListener.
     */
    public ArrayList<Refreshable> proVersionListeners;

    /**
     * Created in onCreate and loaded again each time it closes, so showInterstitialAd usually
     * finds a fresh ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built and loaded once in onCreate by createRewardedAd; the watch-ad dialog only shows it
     * once it reports loaded.
     */
    public c.b.b.a.a.b0.a_2 rewardedAd;
    /**
     * Created in onCreate; each billing step casts it to d_2 and checks whether it is ready.
     * onDestroy sets its state field a to 3.
     */
    public c_2 billingClient;
    /**
     * Cleared in onCreate.
     */
    public boolean interstitialShown;

    /**
     * The four menu fields stay null until onCreateOptionsMenu runs; onPrepareOptionsMenu and the
     * sound cases of onOptionsItemSelected dereference them.
     */
    public MenuItem soundOnItem;
    public MenuItem soundOffItem;
    public MenuItem watchAdItem;
    public MenuItem upgradeItem;

    /**
     * Shared repository singleton that holds the upgraded, upgradeAvailable, active (sound on),
     * freeTokens and difficulty state read throughout this activity.
     */
    public QuizRepository settings;
    /**
     * Shared instance taken from SoundStore.instance at the end of onCreate.
     */
    public SoundStore soundStore;

    /**
     * Looked up in onStart, so navigateToMenuScreen only works once the activity has started.
     */
    public NavController navController;
    /**
     * Private preferences file NABIQ; the keys Difficulty and SoundIsOn are written in onPause and
     * read back in onResume.
     */
    public SharedPreferences preferences;
    /**
     * Recreated on every onPause rather than kept from an earlier edit.
     */
    public SharedPreferences.Editor preferencesEditor;
    public AdView adView;
    /**
     * Set to true by initializeAds and reported by areAdsInitialized.
     */
    public boolean adsInitialized;
    /**
     * Set when the product details response contains upgrade_to_full_version; upgradeApp wraps it
     * in a one-item list, and it must not be null there.
     */
    public SkuDetails upgradeSkuDetails;
    /**
     * While true, onBackPressed ignores the back key; onCreate and onPause reset it to false.
     */
    public boolean backButtonDisabled;

    /**
     * Sets up the views, ads, billing and sound in a fixed order. The interstitial and rewarded
     * ads load before the billing connection starts, and the sound store is created last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // toolbar set up
        Toolbar myToolbar = findViewById(R.id.birdQuizToolbar);
        // The menu is inflated onto the toolbar before it becomes the support action bar;
        // onCreateOptionsMenu inflates the same menu again into the options menu.
        myToolbar.inflateMenu(R.menu.quiz_menu);
        getDelegate().setSupportActionBar(myToolbar);

        // ad set up
        adView = findViewById(R.id.adView);
        // The unit id must be set before loadInterstitialAd issues its first request.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial));
        loadInterstitialAd();
        rewardedAd = createRewardedAd();
        interstitialShown = false;
        adsInitialized = false;

        // Settings and preferences are only read here; their saved values are applied in onResume.
        settings = QuizRepository.getInstance();
        preferences = getSharedPreferences("NABIQ", MODE_PRIVATE);
        backButtonDisabled = false;
        proVersionListeners = new ArrayList<>();

        // set first fragment to home screen
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.nav_host_fragment);
        // The fragment is found only when the activity is being recreated. Adding
        // IntroScreenFragment only on first creation avoids stacking a second copy over the
        // restored one.
        if (fragment == null) {
            Bundle bundle = new Bundle();
            Fragment newFragment = new IntroScreenFragment();
            newFragment.setArguments(bundle);
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.nav_host_fragment, newFragment, null);
            transaction.commit();
        }

        // navigation bar color set up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("MainActivity", "onCreate: build version is > 21");
            int color = ContextCompat.getColor(this, R.color.birdquiz_blue_dk);
            getWindow().setNavigationBarColor(color);
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.birdquiz_blue_dk));
        }

        // AdListener set up
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void F() {

            }

            @Override
            public void onAdClosed() {

            /* Called when an ad is closed.*/
                Log.d("MainActivity", "onAdClosed: interstitial ad closed");
                // Requesting a new ad as soon as one closes keeps an interstitial ready for the
                // next showInterstitialAd call.
                loadInterstitialAd();
            }

            @Override
            public void h() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {

            /* Called when an ad failed to load. */
                Log.d("MainActivity", "onAdFailedToLoad: FAIL!");
            }

            @Override
            public void x() {

            }

            @Override
            public void onAdLoaded() {
            /* Called when an ad is loaded and ready to be displayed.*/
                Log.d("MainActivity", "onAdLoaded: interstitial ad loaded");

            }
        });

        // billing set up
        billingClient = new d_2(null, this, this);

        // SkuDetails: check if full version has been upgraded
        c.a.a.a.e_2 billingClientListener = new c.a.a.a.e_2() {

            // Setup-finished callback. It acts only when the result's field a is 0; any other
            // setup result leaves the upgrade unavailable.
            public void a(g billingResult) {

                /* Gets called when setup has finished */

                if (billingResult.a == 0) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.d("MainActivity", "onBillingSetupFinished: BillingClient available");

                    // The single product id upgrade_to_full_version is copied into the list that
                    // gets turned into t objects below.
                    List<String> productIds = new ArrayList<String>();
                    productIds.add("upgrade_to_full_version");
                    List<String> skuList = new ArrayList<>(productIds);

                    c_2 billingClient = MainActivity.this.billingClient;

                    // Receives the product details. For each entry whose id is
                    // upgrade_to_full_version it stores the details, marks the upgrade available
                    // and checks existing purchases. The purchase check therefore runs only after
                    // a successful details lookup.
                    i skuDetailsResponseListener = new i() {

                        public void a(g billingResult,
                                                         List<SkuDetails> skuDetailsList) {

                            Log.d("MainActivity", "onSkuDetailsResponse: We have a response! Response code = " + billingResult.a);

                            // Gets called when all available SkuDetails have been retrieved

                            if (billingResult.a == 0 && skuDetailsList != null) {

                                // Several matching entries would each overwrite upgradeSkuDetails
                                // and run queryForProVersion again; the last one wins.
                                for (SkuDetails skuDetails : skuDetailsList) {

                                    String sku = skuDetails.a();
                                    skuDetails.b.optString("price");

                                    if ("upgrade_to_full_version".equals(sku)) {
                                        upgradeSkuDetails = skuDetails;
                                        settings.setUpgradeToFullVersionAvailable(true);
                                        Log.d("MainActivity", "onSkuDetailsResponse: upgrade available");
                                        Log.d("MainActivity", "onSkuDetailsResponse: price = " + upgradeSkuDetails.b.optString("price"));

                                        queryForProVersion();
                                    }
                                }
                            }
                        }
                    };

                    d_2 client = (d_2) billingClient;
                    // When the client is not ready, the listener gets r.l with a null list. The
                    // null list makes it skip the loop, so nothing is stored.
                    if (!client.a()) {
                        skuDetailsResponseListener.a(r.l, null);
                        return;
                    }
                    if (TextUtils.isEmpty("inapp")) {
                        c.b.b.a.e.e.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        skuDetailsResponseListener.a(r.f, null);
                        return;
                    }

                    // Each id is wrapped in a t; an empty id throws IllegalArgumentException here,
                    // before any request is sent.
                    ArrayList<t> skusList = new ArrayList<>();
                    for (String skuId : skuList) {
                        if (TextUtils.isEmpty(skuId)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skusList.add(new t(skuId));
                    }

                    // Submits the details request with a 30000 ms limit, passing a w built from
                    // the same listener as the third argument.
                    Future future = client.e(new m(client, "inapp", skusList, skuDetailsResponseListener), 30000L, new w(skuDetailsResponseListener));
                    // A null future means the request was never submitted; the listener then gets
                    // the client's b() result and a null list.
                    if (future == null) {
                        skuDetailsResponseListener.a(client.b(), null);
                        return;
                    }
                }
            }
        };

        // connect to the billing service; the listener is told the setup result
        d_2 setupClient = (d_2) billingClient;
        // Labelled block: a successful bind leaves it with break and skips the listener call at
        // its end. The listener has already been handed to q at that point, so the call comes from
        // there instead of here.
        connection:
        {
            g setupResult;
            // An already ready client reports r.k straight away without binding again.
            if (setupClient.a()) {
                c.b.b.a.e.e.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = r.k;
            } else {
                // Going by the log messages, state 1 means a connection is in progress and state 3
                // means the client was closed. Both return a result without binding.
                int connectionState = setupClient.a;
                if (connectionState == 1) {
                    c.b.b.a.e.e.a_2.b("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = r.d;
                } else if (connectionState == 3) {
                    c.b.b.a.e.e.a_2.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = r.l;
                } else {
                    // The state is set to 1 before binding starts; every failure path below puts
                    // it back to 0 at the end of the block.
                    setupClient.a = 1;
                    v broadcastManager = setupClient.d;
                    u purchasesReceiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // Flag b keeps the purchases-updated receiver from being registered twice when
                    // setup runs more than once.
                    if (!purchasesReceiver.b) {
                        receiverContext.registerReceiver(purchasesReceiver.c_4.b, filter);
                        purchasesReceiver.b = true;
                    }
                    c.b.b.a.e.e.a_2.a("BillingClient", "Starting in-app billing setup.");
                    // q holds the setup listener and serves as the ServiceConnection for the bind
                    // below.
                    setupClient.h = new c.a.a.a.q(setupClient, billingClientListener);
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    // Only the first resolved service is used. It must belong to
                    // com.android.vending and have a class name, otherwise an error is logged and
                    // the code falls through to the failure path.
                    List<ResolveInfo> services = setupClient.f.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String errorMessage;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent explicitIntent = new Intent(serviceIntent);
                                explicitIntent.setComponent(component);
                                explicitIntent.putExtra("playBillingLibraryVersion", setupClient.b);
                                // The flag value 1 is Context.BIND_AUTO_CREATE. A false return
                                // means the system refused the bind, which is logged as blocked.
                                if (setupClient.f.bindService(explicitIntent, setupClient.h, 1)) {
                                    c.b.b.a.e.e.a_2.a("BillingClient", "Service was bonded successfully.");
                                    break connection;
                                }
                                errorMessage = "Connection to Billing service is blocked.";
                            } else {
                                errorMessage = "The device doesn't have valid Play Store.";
                            }
                            c.b.b.a.e.e.a_2.b("BillingClient", errorMessage);
                        }
                    }
                    // Reached when no service resolves, the service info is null, the package does
                    // not match or the bind fails. All of these report r.c.
                    setupClient.a = 0;
                    c.b.b.a.e.e.a_2.a("BillingClient", "Billing service unavailable on device.");
                    setupResult = r.c;
                }
            }
            billingClientListener.a(setupResult);
        }

        Log.d("SoundStore", "get: SoundStore get method called");
        // Lazy singleton: only the first activity to get here creates the store, passing itself as
        // its context, and later instances reuse it.
        if (SoundStore.instance == null) {
            SoundStore.instance = new SoundStore(this);
        }
        soundStore = SoundStore.instance;
    }

    /**
     * Checks the purchases the client already holds and upgrades the app when one has the upgrade
     * product id. It waits on the calling thread, so from onResume and the details listener it can
     * block for up to 5000 ms.
     */
    public final void queryForProVersion() {

        Log.d("MainActivity", "queryForProVersion: in");

        // Check if user has purchased pro version
        d_2 client = (d_2) billingClient;
        Purchase.a_2 result;
        // An unready client gives r.l with a null list, which ends in the null-list log branch
        // below.
        if (!client.a()) {
            result = new Purchase.a_2(r.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            c.b.b.a.e.e.a_2.b("BillingClient", "Please provide a valid SKU type.");
            result = new Purchase.a_2(r.f, null);
        } else {
            // The query is submitted with a 5000 ms limit and the call then waits up to 5000 ms
            // more. A timeout or cancellation gives r.m, and any other exception gives r.j, each
            // with a null list.
            Future future = client.e(new c.a.a.a.k(client, "inapp"), 5000L, null);
            try {
                result = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                result = new Purchase.a_2(r.m, null);
            } catch (Exception e) {
                result = new Purchase.a_2(r.j, null);
            }
        }

        if (result.a != null) {
            Log.d("MainActivity", "queryForProVersion: purchasesList size = " + result.a.size());
            for (Purchase purchase : result.a) {
                // Each listed purchase whose productId is upgrade_to_full_version triggers
                // makeAppPro; two such purchases would refresh the listeners twice.
                if (purchase.c.optString("productId").equals("upgrade_to_full_version")) {
                    // pro version has been purchased

                    Log.d("MainActivity", "queryForProVersion: user has purchased upgrade");

                    makeAppPro();
                }
            }
        } else {
            Log.d("MainActivity", "purchasesResult.getPurchasesList() is null");
        }
    }

    /**
     * Marks the upgrade in the shared repository and refreshes each listener. Because it iterates
     * an ArrayList with for-each, a listener that registers or deregisters inside refresh() makes
     * the loop throw ConcurrentModificationException.
     */
    public final void makeAppPro() {

        /* Marks the app as upgraded and notifies the registered listeners. */

        // ensure future queries know that upgrade is purchased
        settings.upgraded = true;
        Log.d("MainActivity", "makeAppPro: app is pro!");

        for (Refreshable listener : proVersionListeners) {
            listener.refresh();
        }
    }

    /**
     * Duplicates are not filtered: a listener added twice is refreshed twice per upgrade and needs
     * two deregistrations.
     */
    @Override
    public void registerProVersionListener(Refreshable listener) {

        /* Registers a listener to be told when the user purchases the upgrade. */

        proVersionListeners.add(listener);
        Log.d("MainActivity", "registerProVersionListener: registered this listener: " + listener);
    }

    /**
     * Builds the rewarded ad with the ad_rewarded unit id and an empty callback, then sends a
     * fresh load request. A RemoteException is only logged, and the ad object is returned either
     * way, possibly unloaded.
     */
    public c.b.b.a.a.b0.a_2 createRewardedAd() {

        c.b.b.a.a.b0.a_2 rewardedAd = new c.b.b.a.a.b0.a_2(this, getString(R.string.ad_rewarded));
        c.b.b.a.a.b0.c_2 callback = new c.b.b.a.a.b0.c_2() {};
        AdRequest adRequest = new AdRequest.Builder().build();

        // load the rewarded ad
        mi ad = rewardedAd.a;
        cn2 requestParcel = adRequest.a;
        try {
            // The load is a remote call; ad.b and the request's a field are passed through xj2.a,
            // and the callback is wrapped in si.
            ad.a.I6(xj2.a(ad.b, requestParcel), new si(callback));
        } catch (RemoteException e) {
            c.b.b.a.b.l.a_2.J1("#007 Could not call remote method.", e);
        }

        return rewardedAd;
    }

    /**
     * Each call sends a new request for the same interstitial object. It is called once from
     * onCreate and again after every close.
     */
    public void loadInterstitialAd() {

        Log.d("MainActivity", "loadInterstitialAd: ad loading");
        InterstitialAd ad = interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.a.b(adRequest.a);
    }

    /**
     * A user who already holds free tokens gets a toast instead of a second chance to earn them.
     * Otherwise a two-button dialog is shown whose positive button plays the rewarded ad if it has
     * loaded.
     */
    @Override
    public void showWatchAdDialog() {

        /* Shows dialog asking the user if they would like to watch an ad to earn tokens.*/

        if (settings.freeTokens > ZERO) {

            Toast.makeText(getApplicationContext(),
                    R.string.rewarded_ad_tokens_already_earned, Toast.LENGTH_LONG).show();

        } else {

            // create dialog to prompt user to watch ad
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

            // watch ad button
            DialogInterface.OnClickListener watchAdListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // User 'watches' ad
                    MainActivity activity = MainActivity.this;
                    // The remote L() call reports whether the ad has loaded; a RemoteException
                    // counts as not loaded, so the user sees the not-loaded toast.
                    mi ad = activity.rewardedAd.a;
                    boolean loaded;
                    try {
                        loaded = ad.a.L();
                    } catch (RemoteException e) {
                        c.b.b.a.b.l.a_2.J1("#007 Could not call remote method.", e);
                        loaded = false;
                    }
                    if (loaded) {
                        // The MainActivityDelegate callback is registered through P2, wrapped in
                        // oi, before m4 is handed the activity. A RemoteException in either call
                        // is only logged.
                        MainActivityDelegate callback = new MainActivityDelegate(activity);
                        mi shownAd = activity.rewardedAd.a;
                        try {
                            shownAd.a.P2(new oi(callback));
                            shownAd.a.m4(new c.b.b.a.c.b_2<>(activity));
                        } catch (RemoteException e) {
                            c.b.b.a.b.l.a_2.J1("#007 Could not call remote method.", e);
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                R.string.rewarded_ad_not_loaded, Toast.LENGTH_LONG).show();
                        Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                    }
                }
            };
            builder.setPositiveButton(R.string.watch_ad_button, watchAdListener);

            // cancel button
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Cancel just closes the dialog, so the token count is unchanged.
                    dialog.cancel();
                }
            };
            builder.setNegativeButton(R.string.cancel_button, cancelListener);

            // message
            builder.setTitle(R.string.watch_ad_dialog_title);
            builder.setMessage(R.string.watch_ad_dialog_message);

            // show dialog
            builder.create();
            builder.create().show();
        }
    }

    /**
     * Shows the interstitial only when it reports loaded, otherwise it only logs. A null ad
     * manager or a RemoteException both leave loaded false.
     */
    @Override
    public void showInterstitialAd() {

        // if the interstitial is loaded, show it
        gn2 adLoader = interstitialAd.a;
        boolean loaded = false;
        try {
            nl2 adManager = adLoader.e;
            if (adManager != null) {
                loaded = adManager.g0();
            }
        } catch (RemoteException e) {
            c.b.b.a.b.l.a_2.J1("#007 Could not call remote method.", e);
        }

        if (loaded) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Starts the mobile ads SDK once per process and loads the banner on every call.
     * adsInitialized becomes true whichever branch runs, even when start-up throws.
     */
    @Override
    public void initializeAds() {
        /* Initializes the mobile ads SDK and loads the banner ad */

        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("MainActivity", "onInitializationComplete: Ads Initialised");
            }
        };

        // Initialize the Google Mobile Ads SDK.
        fn2 settingManager = fn2.e();
        // The lock b_4 guards the d and e flags, so two concurrent calls cannot both start the
        // SDK.
        synchronized (settingManager.b_4) {
            // When d is already set, the listener is only queued on list a; when e is set, it is
            // called at once with the status from a().
            if (settingManager.d) {
                fn2.e().a.add(initializationListener);
            } else if (settingManager.e) {
                initializationListener.onInitializationComplete(settingManager.a());
            } else {
                // d is set before the start-up steps so that calls arriving meanwhile take the
                // queuing branch.
                settingManager.d = true;
                fn2.e().a.add(initializationListener);
                try {
                    if (cb.b == null) {
                        cb.b = new cb();
                    }
                    cb.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.o1(settingManager.new a_2(null));
                    settingManager.c_4.J4(new ib());
                    settingManager.c_4.x0();
                    bm2 adsManager = settingManager.c_4;
                    in2 initializer = new in2(settingManager, this);
                    adsManager.R6(null, new c.b.b.a.c.b_2<>(initializer));
                    c.b.b.a.e.a.e0.a(this);
                    c.b.b.a.e.a.q<Boolean> initializationFlag = c.b.b.a.e.a.e0.G2;
                    // When the G2 flag is off and the string from b() does not end in 0, the
                    // session runs without initialization: kn2 is installed and hn2 is posted to
                    // notify the listener.
                    if (!xk2.j.f.a(initializationFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        c.b.b.a.b.l.a_2.Q1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h_2 = new kn2(settingManager);
                        zk.b.post(new hn2(settingManager, initializationListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException in any start-up step is only logged; the banner request
                    // below still goes out.
                    c.b.b.a.b.l.a_2.G1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        adsInitialized = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        // Requesting the banner here means it loads only after the quiz code calls initializeAds.
        adView.a(adRequest);

    }

    /**
     * Passes the effect and volume straight to the shared SoundStore, with this activity as the
     * context.
     */
    @Override
    public void playSound(SoundStore.SoundEffect trackChoice,
                           SoundStore.VolumeLevel volumeLevel) {
        /* plays the chosen sound */
        soundStore.playSound(trackChoice, volumeLevel, this);
    }

    /**
     * Stores the four toggled items so onPrepareOptionsMenu and onOptionsItemSelected can change
     * their visibility later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.quiz_menu, menu);

        // Assign items for their visibility to be toggled depending on part of quiz
        soundOnItem = menu.findItem(R.id.menuSoundOn);
        soundOffItem = menu.findItem(R.id.menuSoundOff);
        watchAdItem = menu.findItem(R.id.menuWatchAd);
        upgradeItem = menu.findItem(R.id.menuUpgrade);

        return true;
    }

    /**
     * The navigation host view exists once onCreate has run setContentView, so the controller can
     * be looked up here on every start.
     */
    @Override
    public void onStart() {

        super.onStart();
        navController = Navigation.findNavController(findViewById(R.id.nav_host_fragment));
    }

    /**
     * Handles the toolbar menu; each handled id returns true, and any other id goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /* This method handles what should happen when menu items are selected */

        switch (item.getItemId()) {

            case R.id.menuUpgrade:
                upgradeApp();
                return true;
            case R.id.menuBirds:
                QuizUtils.openUrl(this, "https://www.activewild.com/birds/");
                return true;
            // The sound choice only changes settings.active here; onPause writes it to the
            // SoundIsOn preference.
            case R.id.menuSoundOn:
                settings.active = true;
                soundOnItem.setVisible(false);
                soundOffItem.setVisible(true);
                return true;
            case R.id.menuSoundOff:
                settings.active = false;
                soundOnItem.setVisible(true);
                soundOffItem.setVisible(false);
                return true;
            // Opens the same watch-ad dialog the quiz screens reach through QuizView.
            case R.id.menuWatchAd:
                showWatchAdDialog();
                return true;
            case R.id.menuExitQuiz:
                navigateToMenuScreen();
                return true;
            // Shows a rate-the-app dialog whose positive and cancel actions are handled by
            // RateAppListener and CancelDialogListener, both given this activity.
            case R.id.menuRate:

                /* Shows dialog that asks user to rate the app*/

                AlertDialog.Builder ratingDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

                // positive button
                RateAppListener onClickListener = new RateAppListener(this);
                ratingDialog.setPositiveButton(R.string.rate_app_5_stars, onClickListener);

                // cancel button
                CancelDialogListener cancelListener = new
                        CancelDialogListener(this);
                ratingDialog.setNegativeButton(R.string.cancel_button, cancelListener);

                // title & message
                ratingDialog.setTitle(R.string.rate_app_title);
                ratingDialog.setMessage(R.string.rate_app_message);

                // show dialog
                ratingDialog.create();
                ratingDialog.create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hides only the sound item that matches the current state. The other item keeps the
     * visibility last set in onOptionsItemSelected. In trial mode the watch-ad and upgrade items
     * are hidden; otherwise both are shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        /*
         Called when menu is opened; responsible for updating menu items themselves
         */

        // toggles visibility of the sound state
        if (settings.active) {
            soundOnItem.setVisible(false);
        } else {
            soundOffItem.setVisible(false);
        }

        // toggles visibility of the watch ad and upgrade options
        if (settings.isTrialMode()) {
            watchAdItem.setVisible(false);
            upgradeItem.setVisible(false);
        } else {
            watchAdItem.setVisible(true);
            upgradeItem.setVisible(true);
        }

        return true;
    }

    /**
     * Starts the purchase flow for the stored upgrade details when upgradeAvailable is set, and
     * shows a toast otherwise. A failure to build the buy intent is reported through J, the same
     * handler that receives completed purchases.
     */
    @Override
    public void upgradeApp() {

        /* Sets up and directs user through a purchase transaction -- if an upgrade is available */

        if (settings.upgradeAvailable) {

            Log.d("MainActivity", "upgradeApp: in, upgrade available");

            // When upgradeAvailable is true but no details were stored, the null entry makes the
            // check below throw IllegalArgumentException.
            SkuDetails skuDetails = upgradeSkuDetails;

            //construct parameters to launch Billing Flow
            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
            skuDetailsParamsList.add(skuDetails);
            if (skuDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (int index = 0; index < skuDetailsParamsList.size(); index++) {
                if (skuDetailsParamsList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With the single entry added above, the size is 1, so the same-type and same-package
            // checks are skipped.
            if (skuDetailsParamsList.size() > 1) {
                SkuDetails firstDetails = skuDetailsParamsList.get(0);
                String type = firstDetails.b();
                for (int index = 0; index < skuDetailsParamsList.size(); index++) {
                    if (!type.equals(skuDetailsParamsList.get(index).b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = firstDetails.c();
                for (int index = 0; index < skuDetailsParamsList.size(); index++) {
                    if (!packageName.equals(skuDetailsParamsList.get(index).c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            c.a.a.a.f billingFlowParams = new c.a.a.a.f();
            // Field a is true whenever the details carry a non-empty package name. That makes the
            // extra-params check below require client.l.
            billingFlowParams.a = !skuDetailsParamsList.get(0).c().isEmpty();
            billingFlowParams.b = null;
            billingFlowParams.e = null;
            billingFlowParams.c = null;
            billingFlowParams.d = null;
            billingFlowParams.f = 0;
            billingFlowParams.g = skuDetailsParamsList;
            billingFlowParams.h = false;

            // launch the billing flow
            d_2 client = (d_2) billingClient;
            g launchResult;
            // The steps check, in order: client ready, subscription support, replacement support,
            // extra-param support, then multi-item support. The first one that fails sets the
            // result passed to J at the end.
            if (!client.a()) {
                launchResult = r.l;
            } else {
                ArrayList<SkuDetails> skus = new ArrayList<>();
                skus.addAll(billingFlowParams.g);
                SkuDetails firstSku = skus.get(0);
                String skuType = firstSku.b();
                String oldSku = billingFlowParams.c;
                if (skuType.equals("subs") && !client.i) {
                    c.b.b.a.e.e.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                    launchResult = r.n;
                } else if (oldSku != null && !client.j) {
                    c.b.b.a.e.e.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                    launchResult = r.o;
                } else if ((billingFlowParams.h || billingFlowParams.b != null || billingFlowParams.e != null
                        || billingFlowParams.f != 0 || billingFlowParams.a) && !client.l) {
                    c.b.b.a.e.e.a_2.b("BillingClient",
                            "Current client doesn't support extra params for buy intent.");
                    launchResult = r.g;
                } else if (skus.size() > 1 && !client.o) {
                    c.b.b.a.e.e.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                    launchResult = r.p;
                } else {
                    // Joins the SKU string forms with comma-space for the log; for example two
                    // SKUs give the first string, a comma and a space, then the second.
                    String skuNames = "";
                    for (int index = 0; index < skus.size(); index++) {
                        skuNames = skuNames + skus.get(index);
                        if (index < skus.size() - 1) {
                            skuNames = skuNames.concat(", ");
                        }
                    }
                    c.b.b.a.e.e.a_2.a("BillingClient",
                            "Constructing buy intent for " + skuNames + ", item type: " + skuType);

                    Callable callable;
                    // With client.l the request carries a Bundle of extras and an API version.
                    // Without it, an older call is used: e0 when a replaced SKU is set, j
                    // otherwise.
                    if (client.l) {
                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", client.b);
                        if (billingFlowParams.f != 0) {
                            extraParams.putInt("prorationMode", billingFlowParams.f);
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.b)) {
                            extraParams.putString("accountId", billingFlowParams.b);
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.e)) {
                            extraParams.putString("obfuscatedProfileId", billingFlowParams.e);
                        }
                        if (billingFlowParams.h) {
                            extraParams.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                            extraParams.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{billingFlowParams.c})));
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.d)) {
                            extraParams.putString("oldSkuPurchaseToken", billingFlowParams.d);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("paymentsSessionData", null);
                        }
                        // Pending purchases are flagged only when both the m and q capabilities of
                        // the client are set.
                        if (client.m && client.q) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }

                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        // Collects per-SKU tokens, offer ids and offer types. The boolean flags
                        // record whether any entry is non-empty or non-zero, so each list is
                        // attached only when at least one SKU has a value.
                        for (int index = 0; index < skus.size(); index++) {
                            SkuDetails sku = skus.get(index);
                            if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                            }
                            String offerIdToken = "";
                            try {
                                // The offer id token is read from field a parsed as JSON. A parse
                                // failure leaves it empty, which keeps hasOfferIdToken false for
                                // that SKU.
                                offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                            } catch (JSONException e) {
                                // unparsable details leave the offer id token empty
                            }
                            String offerId = sku.b.optString("offer_id");
                            int offerType = sku.b.optInt("offer_type");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferType |= offerType != 0;
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (hasOfferIdToken) {
                            // Offer id tokens need the multi-item capability o; without it J gets
                            // r.h and no purchase is attempted.
                            if (!client.o) {
                                ((MainActivity) client.d.b.a).J(r.h, null);
                                return;
                            }
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        boolean hasSkuPackageName;
                        if (!TextUtils.isEmpty(firstSku.c())) {
                            extraParams.putString("skuPackageName", firstSku.c());
                            hasSkuPackageName = true;
                        } else {
                            hasSkuPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }
                        if (skus.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                            for (int index = 1; index < skus.size(); index++) {
                                additionalSkus.add(skus.get(index).a());
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                        }
                        // The proxy package comes from this activity's launch intent. A version
                        // that cannot be looked up is sent as the text package not found.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackage);
                            try {
                                extraParams.putString("proxyPackageVersion",
                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Worked values: p set with a package name gives 15; otherwise m set gives
                        // 9; otherwise h gives 7; otherwise 6. Since h is false here, 7 cannot be
                        // chosen.
                        int apiVersion = client.p && hasSkuPackageName ? 15 : client.m ? 9 : billingFlowParams.h ? 7 : 6;
                        callable = new d0(client, apiVersion, firstSku, skuType, billingFlowParams, extraParams);
                    } else {
                        callable = oldSku != null ? new e0(client, billingFlowParams, firstSku) : new j(client, firstSku, skuType);
                    }

                    // Waits up to 5000 ms for the buy-intent Bundle. A non-zero code from it is
                    // wrapped in a new g and passed to client.d, and this method returns without
                    // starting anything.
                    Future future = client.e(callable, 5000L, null);
                    try {
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = c.b.b.a.e.e.a_2.d(buyIntentBundle, "BillingClient");
                        c.b.b.a.e.e.a_2.e(buyIntentBundle, "BillingClient");
                        if (responseCode != 0) {
                            c.b.b.a.e.e.a_2.b("BillingClient",
                                    "Unable to buy item, Error response code: " + responseCode);
                            g errorResult = new g();
                            errorResult.a = responseCode;
                            client.d(errorResult);
                            return;
                        }
                        // The PendingIntent is handed to ProxyBillingActivity, which launches the
                        // purchase screen; the outcome arrives later through J.
                        Intent intent = new Intent(this, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT",
                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        startActivity(intent);
                        g okResult = r.k;
                    } catch (TimeoutException | CancellationException e) {
                        // A timeout or cancellation reports r.m to J, and any other exception
                        // reports r.l, so the user sees the unsuccessful toast.
                        c.b.b.a.e.e.a_2.b("BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                        ((MainActivity) client.d.b.a).J(r.m, null);
                    } catch (Exception e) {
                        c.b.b.a.e.e.a_2.b("BillingClient",
                                "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                        ((MainActivity) client.d.b.a).J(r.l, null);
                    }
                    // Every path through the buy-intent branch returns here, so the J call after
                    // it only runs for the earlier rejection results.
                    return;
                }
            }
            ((MainActivity) client.d.b.a).J(launchResult, null);
        } else {

            // Reached when upgradeAvailable was never set, for example before the details lookup
            // matched the product.
            Toast.makeText(getApplicationContext(),
                    R.string.upgrade_currently_unavailable_toast, Toast.LENGTH_LONG).show();

            Log.d("MainActivity", "upgradeApp: upgrade not available");
        }
    }

    /**
     * Purchase result handler. A code of 0 with a list processes each purchase, 1 shows the
     * cancelled toast, and anything else (including 0 with a null list) shows the unsuccessful
     * toast.
     */
    public void J(g billingResult, List<Purchase> purchases) {

        /* This method handles what happens after a transaction has taken place. */

        int responseCode = billingResult.a;

        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {

                // Get the transaction state: a raw state of 4 is pending, anything else purchased
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

                // A raw purchaseState of 4 maps to 2 and is skipped; any other value, or a missing
                // one (default 1), maps to 1 and is treated as purchased. For example, raw 0 gives
                // 1.
                if (purchaseState == 1) {

                    // Check product ID to make sure it's the correct one.
                    if (purchase.c.optString("productId").equals("upgrade_to_full_version")) {
                        // A matching product upgrades the app and returns the user to the quiz
                        // menu before the acknowledgement starts.
                        makeAppPro();
                        navigateToMenuScreen();
                    }

                    // Acknowledge the purchase
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        // A missing acknowledged field defaults to true, so only purchases that
                        // explicitly say false reach this block. The token is read from token
                        // first, falling back to purchaseToken.
                        String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        c.a.a.a.a_2 acknowledgeParams = new c.a.a.a.a_2();
                        acknowledgeParams.a = purchaseToken;

                        // An unready client gives r.l, an empty token gives r.i, and a client
                        // without m gives r.b; each is passed straight to I.
                        d_2 client = (d_2) billingClient;
                        g acknowledgeResult;
                        if (!client.a()) {
                            acknowledgeResult = r.l;
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            c.b.b.a.e.e.a_2.b("BillingClient", "Please provide a valid purchase token.");
                            acknowledgeResult = r.i;
                        } else if (!client.m) {
                            acknowledgeResult = r.b;
                        } else {
                            // this activity is told the result once the acknowledgement finishes
                            if (client.e(new z(client, acknowledgeParams, this), 30000L, new a0(this)) != null) {
                                continue;
                            }
                            acknowledgeResult = client.b();
                        }
                        I(acknowledgeResult);
                    }
                }
            }
        } else if (responseCode == 1) {

            // user has cancelled the transaction
            Toast.makeText(getApplicationContext(), R.string.transaction_cancelled, Toast.LENGTH_LONG).show();

        } else {

            // something has gone wrong, other statuses
            Toast.makeText(getApplicationContext(), R.string.transaction_unsuccessful, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the upgrade-enabled toast whatever result it is given.
     */
    public void I(g billingResult) {
        Toast.makeText(getApplicationContext(), R.string.upgrade_enabled, Toast.LENGTH_LONG).show();
    }

    /**
     * Maps the random number to a track: 2, 3 and 4 give BIRDS_2, BIRDS_3 and BIRDS_4, and 1 or
     * any other value keeps BIRDS_1. For example, 3 plays BIRDS_3.
     */
    @Override
    public void playRandomBirdSound(SoundStore.VolumeLevel volumeLevel) {
        /* plays a random bird sound */
        int trackNumber = QuizUtils.randomInt(1, 4);
        SoundStore.SoundEffect trackChoice = SoundStore.SoundEffect.BIRDS_1;
        if (trackNumber == 2) {
            trackChoice = SoundStore.SoundEffect.BIRDS_2;
        } else if (trackNumber == 3) {
            trackChoice = SoundStore.SoundEffect.BIRDS_3;
        } else if (trackNumber == 4) {
            trackChoice = SoundStore.SoundEffect.BIRDS_4;
        }
        soundStore.playSound(trackChoice, volumeLevel,
                this);

    }

    /**
     * GONE rather than INVISIBLE, so a hidden banner gives its space back to the layout.
     */
    @Override
    public void setBannerAdVisible(boolean visible) {
        /* Shows or hides the banner ad */
        adView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean areAdsInitialized() {
        return adsInitialized;
    }

    /**
     * Removes only the first matching entry; a listener that was never registered is silently
     * ignored.
     */
    @Override
    public void deRegisterProVersionListener(Refreshable listener) {

        /* Removes a listener registered for the upgrade */

        proVersionListeners.remove(listener);
        Log.d("MainActivity", "deRegisterProVersionListener: de-registered this listener: " + listener);
    }

    /**
     * Checks purchases again on every resume, so an upgrade bought elsewhere is picked up. It then
     * restores the saved difficulty and sound state.
     */
    @Override
    public void onResume() {

        super.onResume();
        queryForProVersion();

        // valueOf needs an exact constant name. onPause stores difficulty.toString(), so the two
        // must match; a missing key falls back to IMPROVER.
        settings.setQuizDifficulty(QuizDifficulty.valueOf(preferences.getString("Difficulty",
                QuizDifficulty.IMPROVER.toString())));
        // Sound defaults to on when nothing has been saved yet.
        settings.active = preferences.getBoolean("SoundIsOn", true);
    }

    @Override
    public void onBackPressed() {

        /* Only goes back when the back button is not disabled */

        Log.d("MainActivity", "onBackPressed: back button pressed!");

        // The key is consumed silently while the flag is set; no navigation happens.
        if (!backButtonDisabled) {
            super.onBackPressed();
            Log.d("MainActivity", "onBackPressed: back button enabled");
        } else {
            Log.d("MainActivity", "onBackPressed: back button disabled!");
        }
    }

    /**
     * Saves the settings each time the activity leaves the foreground, so onResume can restore
     * them after a restart.
     */
    @Override
    public void onPause() {

        super.onPause();
        // Resetting here means a disabled back key never carries over once the activity is paused.
        backButtonDisabled = false;

        preferencesEditor = preferences.edit();
        preferencesEditor.putString("Difficulty", settings.difficulty.toString());
        preferencesEditor.putBoolean("SoundIsOn", settings.active);
        // commit writes synchronously, so the values are on disk before onPause returns.
        preferencesEditor.commit();
    }

    /**
     * Ends the billing connection when the activity is destroyed; a recreated activity builds a
     * new client in onCreate.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        // end the connection to the billing service
        d_2 client = (d_2) billingClient;
        try {
            // Clears the connection's listener and marks it with flag b under its lock, so a late
            // callback does not reach the old setup listener.
            client.d.a();
            c.a.a.a.q serviceConnection = client.h;
            if (serviceConnection != null) {
                synchronized (serviceConnection.a) {
                    serviceConnection.c_4 = null;
                    serviceConnection.b = true;
                }
            }
            // Unbinds only when both the connection and g are set, then clears them and stops the
            // client's executor.
            if (client.h != null && client.g != null) {
                c.b.b.a.e.e.a_2.a("BillingClient", "Unbinding from service.");
                client.f.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
            ExecutorService executor = client.r_2;
            if (executor != null) {
                executor.shutdownNow();
                client.r_2 = null;
            }
        } catch (Exception e) {
            c.b.b.a.e.e.a_2.b("BillingClient",
                    "There was an exception while ending connection: " + e);
        } finally {
            // State 3 is set even when a step throws, so any later setup on this client reports it
            // as closed.
            client.a = 3;
        }
    }

    /**
     * Sends the user to the quiz menu through the global navigation action. The host fragment must
     * exist and hold at least one child, or the logging lines throw before navigation happens.
     */
    public final void navigateToMenuScreen() {
        Log.d("MainActivity", "navigateToMenuScreen: IN");

        /*
         * This method ensures that the user is returned to the quiz menu fragment.
         */

        // get current fragment and print it to the log
        Fragment myFrag = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Log.d("MainActivity", "navigateToMenuScreen: myFrag class = " + myFrag.getClass());
        Log.d("MainActivity", "navigateToMenuScreen: myFrag id = " + myFrag.getId());

        // get current child fragment and print it to the log
        List<Fragment> children = myFrag.getChildFragmentManager().getFragments();
        // get(0) throws IndexOutOfBoundsException when the host fragment has no child fragment
        // yet.
        Fragment childFrag = children.get(0);
        Log.d("MainActivity", "navigateToMenuScreen: child fragment class = "
                + childFrag.getClass());
        Log.d("MainActivity", "navigateToMenuScreen: child fragment id = " + childFrag.getId());

        // go to quiz menu
        navController.navigate(R.id.action_global_menuFragment, null);

    }
}
