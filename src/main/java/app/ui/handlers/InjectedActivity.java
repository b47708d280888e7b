/*
 * Gives a family of Android screens one lazily created ActivityComponentManager and, on request,
 * copies a SharedPreferences and its Editor from the component graph into the concrete activity.
 * The constructor stores activityIndex and uses it once, to register with LogUtils or to attach a
 * ContextAvailableListener; every later switch reads the same stored index. getActivityComponent
 * creates the manager through createComponent under a double-checked lock and caches it in
 * component, and generatedComponent hands out that manager's graph object. injectActivity casts
 * that object to the screen's entry point and to ActivityComponentImpl, then writes both provider
 * results into the subclass's fields, guarded by injected. A subclass must pass the index that
 * matches its own runtime class, or the casts in injectActivity throw ClassCastException.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.audio.AudioEntryPoint;
import app.audio2.AlbumAudiosEntryPoint;
import app.components.GeneratedComponent;
import app.core.ActivityComponentManager;
import app.dialog.DialogHolder;
import app.di2.ActivityComponentImpl;
import app.di2.SingletonComponentImpl;
import app.games.AppGamesListEntryPoint;
import app.gallery.AlbumImagesEntryPoint;
import app.gallery.ImageViewerEntryPoint;
import app.gallery.ImagesEntryPoint;
import app.lifecycle.ArtistAudiosEntryPoint;
import app.pdfviewer.PdfViewerEntryPoint;
import app.player.ViewBindingActivity;
import app.premium.PremiumScreen1EntryPoint;
import app.premium.PremiumScreen2EntryPoint;
import app.premium.PremiumScreen3EntryPoint;
import app.premium.PremiumScreen4EntryPoint;
import app.premium.PremiumScreen5EntryPoint;
import app.util.LogUtils;
import app.videos.AlbumVideosEntryPoint;
import app.videos.ContextAvailableListener;
import app.videos.VideosEntryPoint;
import app.whiteboard.WhiteBoardMainEntryPoint;

import com.example.screenmirroring.ui.activities.FaqActivity;
import com.example.screenmirroring.ui.activities.FeedBackActivity;
import com.example.screenmirroring.ui.activities.HomeActivity;
import com.example.screenmirroring.ui.activities.HowToUseActivity;
import com.example.screenmirroring.ui.activities.LanguageActivity;
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity;
import com.example.screenmirroring.ui.activities.MirrorMainActivity;
import com.example.screenmirroring.ui.activities.OnboardingActivity;
import com.example.screenmirroring.ui.activities.PremiumActivity;
import com.example.screenmirroring.ui.activities.SettingActivity;
import com.example.screenmirroring.ui.activities.appsgames.AppGamesListActivity;
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity;
import com.example.screenmirroring.ui.activities.images.ImageViewerActivity;
import com.example.screenmirroring.ui.activities.images.ImagesActivity;
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.PdfViewerActivity;
import com.example.screenmirroring.ui.activities.music.AudioActivity;
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity;
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity;
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen1Activity;
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity;
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen3Activity;
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity;
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen5Activity;
import com.example.screenmirroring.ui.activities.videos.AlbumVideosActivity;
import com.example.screenmirroring.ui.activities.videos.VideosActivity;
import com.example.screenmirroring.ui.activities.whiteboard.WhiteBoardMainActivity;

import kotlin.jvm.functions.Function1;
import viewbinding.ViewBinding;

/**
 * Base for the app's screens. One instance holds one lazily built component manager and fills the
 * shared-preference fields of whichever concrete activity it backs. The activity is picked by
 * activityIndex: 0 Faq, 1 FeedBack, 2 Home, 3 HowToUse, 4 Language, 5 SelviRelDetail, 6
 * MirrorMain, 7 Onboarding, 8 Premium, 9 Setting, 10 AppGamesList, 11 AlbumImages, 12 ImageViewer,
 * 13 Images, 14 PdfViewer, 15 Audio, 16 AlbumAudios, 17 ArtistAudios, 18 to 22 PremiumScreen1 to
 * 5, 23 AlbumVideos, 24 Videos, and any other value WhiteBoardMain.
 */
public abstract class InjectedActivity<T extends ViewBinding> extends
        ViewBindingActivity<T>
        implements GeneratedComponent {
    /**
     * The one cached manager for this instance, null until first requested. It is volatile because
     * the getters read it outside the lock. A thread that reads a non-null value therefore sees a
     * fully built manager stored by another thread inside the lock. Only the getter paths of
     * getActivityComponent store into it, and nothing in this class sets it back to null.
     */
    public volatile ActivityComponentManager component;
    /**
     * The monitor for the second null check and the store of component. It is final and created in
     * the constructor, so every getter path locks on the same object for the life of the instance.
     */
    public final Object lock;
    /**
     * Starts false and is set to true by the first injectActivity call that reaches a branch.
     * Nothing in this class resets it, so injection is attempted at most once per instance.
     */
    public boolean injected;
    // Selects which concrete activity this instance backs
    public final int activityIndex;

    /**
     * The function argument goes straight to ViewBindingActivity. The int is kept in activityIndex
     * and also used once, right here, to choose a registration step for this instance.
     */
    public InjectedActivity(int i, Function1<? super LayoutInflater, ? extends T> function) {
        super(function);
        // The index is stored before the switch below and before any getter can run, so every
        // switch in the class reads the same final value.
        activityIndex = i;
        // lock must exist before the first call to getActivityComponent, because every getter path
        // synchronizes on it.
        this.lock = new Object();
        this.injected = false;
        // The registration code is not a single offset from the index. Indices 1 to 4 give 5 to 8,
        // indices 5 to 9 give 11 to 15, and indices 10 to 22 give 17 to 29. Adding a screen
        // therefore means adding its own case by hand.
        switch (i) {
            case 1:
                // Worked example: an instance built with index 1 calls
                // LogUtils.registerActivity(this, 5), skips every other case, and leaves component
                // null until something first asks for it.
                LogUtils.registerActivity(this, 5);
                break;
            case 2:
                LogUtils.registerActivity(this, 6);
                break;
            case 3:
                LogUtils.registerActivity(this, 7);
                break;
            case 4:
                LogUtils.registerActivity(this, 8);
                break;
            case 5:
                // Here the code jumps by more than one: index 4 passed 8, but index 5 passes 11.
                LogUtils.registerActivity(this, 11);
                break;
            case 6:
                LogUtils.registerActivity(this, 12);
                break;
            case 7:
                LogUtils.registerActivity(this, 13);
                break;
            case 8:
                LogUtils.registerActivity(this, 14);
                break;
            case 9:
                LogUtils.registerActivity(this, 15);
                break;
            case 10:
                // Another jump: index 9 passed 15, while index 10 passes 17.
                LogUtils.registerActivity(this, 17);
                break;
            case 11:
                LogUtils.registerActivity(this, 18);
                break;
            case 12:
                LogUtils.registerActivity(this, 19);
                break;
            case 13:
                LogUtils.registerActivity(this, 20);
                break;
            case 14:
                LogUtils.registerActivity(this, 21);
                break;
            case 15:
                LogUtils.registerActivity(this, 22);
                break;
            case 16:
                LogUtils.registerActivity(this, 23);
                break;
            case 17:
                LogUtils.registerActivity(this, 24);
                break;
            case 18:
                LogUtils.registerActivity(this, 25);
                break;
            case 19:
                LogUtils.registerActivity(this, 26);
                break;
            case 20:
                LogUtils.registerActivity(this, 27);
                break;
            case 21:
                LogUtils.registerActivity(this, 28);
                break;
            case 22:
                LogUtils.registerActivity(this, 29);
                break;
            case 23:
                // Index 23 does not call LogUtils. It registers a ContextAvailableListener built
                // from this activity and selector 0 instead, so that work runs when the listener
                // is invoked rather than during construction.
                addOnContextAvailableListener(new ContextAvailableListener(this, 0));
                break;
            case 24:
                // Index 24 takes the same listener route with selector 1.
                addOnContextAvailableListener(new ContextAvailableListener(this, 1));
                break;
            case 25:
                // Index 25 has a case only here; every other switch in the class sends it to its
                // default branch. It gets a listener with selector 2 rather than the default
                // LogUtils registration.
                addOnContextAvailableListener(new ContextAvailableListener(this, 2));
                break;
            default:
                // Reached by index 0 and by any index below 0 or above 25. For example, index 0
                // and index 30 both register with code 4.
                LogUtils.registerActivity(this, 4);
                break;
        }
    }

    /**
     * Returns the component manager of this activity, creating it on first use.
     */
    public final ActivityComponentManager getActivityComponent() {
        // Every branch ends in the same check, lock, recheck and store on the one component field,
        // so the returned manager does not depend on the index. Index 22 has no case of its own
        // and falls to default, which does the same work.
        switch (activityIndex) {
            case 0: {
                // Worked example with index 0. The first call finds component null, takes the
                // lock, finds it still null, stores a new manager and returns it. A second call
                // sees the field set and returns that same object without locking.
                return this.getFaqComponent();
            }
            case 1: {
                return this.getFeedBackComponent();
            }
            case 2: {
                return this.getHomeComponent();
            }
            case 3: {
                return this.getHowToUseComponent();
            }
            case 4: {
                return this.getLanguageComponent();
            }
            case 5: {
                return this.getSelviRelDetailComponent();
            }
            case 6: {
                return this.getMirrorMainComponent();
            }
            case 7: {
                return this.getOnboardingComponent();
            }
            case 8: {
                return this.getPremiumComponent();
            }
            case 9: {
                return this.getSettingComponent();
            }
            case 10: {
                return this.getAppGamesListComponent();
            }
            case 11: {
                return this.getAlbumImagesComponent();
            }
            case 12: {
                return this.getImageViewerComponent();
            }
            case 13: {
                return this.getImagesComponent();
            }
            case 14: {
                return this.getPdfViewerComponent();
            }
            case 15: {
                return this.getAudioComponent();
            }
            case 16: {
                return this.getAlbumAudiosComponent();
            }
            case 17: {
                return this.getArtistAudiosComponent();
            }
            case 18: {
                return this.getPremiumScreen1Component();
            }
            case 19: {
                return this.getPremiumScreen2Component();
            }
            case 20: {
                return this.getPremiumScreen3Component();
            }
            case 21: {
                return this.getPremiumScreen4Component();
            }
            case 23: {
                // The same double-checked creation, written inline for index 23. The recheck under
                // the lock keeps two threads that both saw null from each storing a different
                // manager.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                // Returns the volatile field rather than a local copy. Since nothing clears
                // component, the value is the one stored above or by another thread.
                return this.component;
            }
            case 24: {
                // Index 24 uses the same inline pattern as index 23.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
            // Covers index 22, index 25 and every index outside 0 to 24.
            default: {
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
        }
    }

    /**
     * The index 0 getter. Like every helper below, it reads and writes the shared component field,
     * so whichever path runs first decides the manager that all later calls receive.
     */
    private ActivityComponentManager getFaqComponent() {
        // Fast path with no locking once the field is set; the volatile read sees a manager
        // published by any thread.
        if (this.component == null) {
            synchronized (this.lock) {
                // A thread that waited on lock while another created the manager finds the field
                // non-null here and skips creation.
                if (this.component == null) {
                    // createComponent returns a fresh manager on every call, so this guarded store
                    // is the only thing that keeps one manager per activity.
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The index 1 getter, with the same field, lock and double check as getFaqComponent.
     */
    private ActivityComponentManager getFeedBackComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The index 2 getter. A HomeActivity built with index 2 reaches this helper first, and any
     * later path returns its stored manager.
     */
    private ActivityComponentManager getHomeComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getHowToUseComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getLanguageComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getSelviRelDetailComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The index 6 getter; its result is identical to what any other path would return for this
     * instance.
     */
    private ActivityComponentManager getMirrorMainComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getOnboardingComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getPremiumComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getSettingComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The index 10 getter, which starts the run of media and list screens that continues through
     * index 17.
     */
    private ActivityComponentManager getAppGamesListComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getAlbumImagesComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getImageViewerComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getImagesComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getPdfViewerComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getAudioComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getAlbumAudiosComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getArtistAudiosComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The getters for indices 18 to 21 follow, one per premium screen. Index 22 has no getter of
     * its own and is served by the default branch.
     */
    private ActivityComponentManager getPremiumScreen1Component() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getPremiumScreen2Component() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getPremiumScreen3Component() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The last named getter, for index 21. After it, the only way to a cached manager is the
     * inline code in getActivityComponent.
     */
    private ActivityComponentManager getPremiumScreen4Component() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Builds a new manager bound to this activity on each call and caches nothing. Every case,
     * including default, runs the same constructor call, so the index changes nothing here.
     * Calling this directly yields a manager distinct from the one held in component, so callers
     * wanting the shared instance go through getActivityComponent.
     */
    public final ActivityComponentManager createComponent() {
        switch (activityIndex) {
            case 0: {
                // Passes this activity as the manager's owning Activity.
                return new ActivityComponentManager((Activity) this);
            }
            case 1: {
                return new ActivityComponentManager((Activity) this);
            }
            case 2: {
                return new ActivityComponentManager((Activity) this);
            }
            case 3: {
                return new ActivityComponentManager((Activity) this);
            }
            case 4: {
                return new ActivityComponentManager((Activity) this);
            }
            case 5: {
                return new ActivityComponentManager((Activity) this);
            }
            case 6: {
                return new ActivityComponentManager((Activity) this);
            }
            case 7: {
                return new ActivityComponentManager((Activity) this);
            }
            case 8: {
                return new ActivityComponentManager((Activity) this);
            }
            case 9: {
                return new ActivityComponentManager((Activity) this);
            }
            case 10: {
                return new ActivityComponentManager((Activity) this);
            }
            case 11: {
                return new ActivityComponentManager((Activity) this);
            }
            case 12: {
                return new ActivityComponentManager((Activity) this);
            }
            case 13: {
                return new ActivityComponentManager((Activity) this);
            }
            case 14: {
                return new ActivityComponentManager((Activity) this);
            }
            case 15: {
                return new ActivityComponentManager((Activity) this);
            }
            case 16: {
                return new ActivityComponentManager((Activity) this);
            }
            case 17: {
                return new ActivityComponentManager((Activity) this);
            }
            case 18: {
                return new ActivityComponentManager((Activity) this);
            }
            case 19: {
                return new ActivityComponentManager((Activity) this);
            }
            case 20: {
                return new ActivityComponentManager((Activity) this);
            }
            case 21: {
                return new ActivityComponentManager((Activity) this);
            }
            case 22: {
                return new ActivityComponentManager((Activity) this);
            }
            case 23: {
                return new ActivityComponentManager((Activity) this);
            }
            case 24: {
                return new ActivityComponentManager((Activity) this);
            }
            default: {
                // Index 25 and any unlisted index end here, with the same result as every listed
                // case.
                return new ActivityComponentManager((Activity) this);
            }
        }
    }

    /**
     * Goes through getActivityComponent, so the first call here also creates and caches the
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        // Returns whatever the cached manager's generatedComponent yields. injectActivity casts
        // that object both to a per-screen entry-point type and to ActivityComponentImpl, so it
        // must implement both for the index in use.
        return this.getActivityComponent().generatedComponent();
    }

    @Override
    public void onContentReady() {
        this.finish();
    }

    /**
     * Cases 0 to 24 each name their own entry point and activity class, and every other index uses
     * the WhiteBoardMain pair. Each branch casts this object to the concrete activity tied to
     * activityIndex, so a subclass whose class differs from its index throws ClassCastException
     * here. A repeated call returns without doing anything, because of the injected check.
     */
    public final void injectActivity() {
        switch (activityIndex) {
            case 0:
                // The check and the set of injected happen with no lock.
                if (!injected) {
                    // The flag is set before the component is fetched. If generatedComponent, a
                    // cast or a provider throws, later calls still skip this branch and the two
                    // fields keep whatever they held.
                    injected = true;
                    // The entry-point cast checks that the graph object serves this screen. The
                    // second cast to ActivityComponentImpl is what exposes singletonComponent.
                    FaqEntryPoint entryPoint = (FaqEntryPoint) this.generatedComponent();
                    // singletonComponent holds both providers. Each get() below runs once per
                    // successful injection; whether it returns a shared object or a new one is up
                    // to the provider.
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((FaqActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((FaqActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    // Example: a FeedBackActivity built with index 2 would take the Home branch
                    // and throw ClassCastException at the latest at the HomeActivity cast, leaving
                    // sharedPrefs unassigned.
                    FeedBackEntryPoint entryPoint = (FeedBackEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((FeedBackActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((FeedBackActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    // The Home branch. Once injected is true, later calls skip this block even
                    // after a configuration change in this instance.
                    HomeEntryPoint entryPoint = (HomeEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((HomeActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((HomeActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    HowToUseEntryPoint entryPoint = (HowToUseEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((HowToUseActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((HowToUseActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 4:
                if (!injected) {
                    injected = true;
                    LanguageEntryPoint entryPoint = (LanguageEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((LanguageActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((LanguageActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 5:
                if (!injected) {
                    injected = true;
                    // Same sequence for index 5: entry point, then singletonComponent, then prefs
                    // before editor.
                    SelviRelDetailEntryPoint entryPoint = (SelviRelDetailEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((SelviRelDetailActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((SelviRelDetailActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 6:
                if (!injected) {
                    injected = true;
                    MirrorMainEntryPoint entryPoint = (MirrorMainEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((MirrorMainActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((MirrorMainActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 7:
                if (!injected) {
                    injected = true;
                    OnboardingEntryPoint entryPoint = (OnboardingEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((OnboardingActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((OnboardingActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 8:
                if (!injected) {
                    injected = true;
                    // The Premium branch uses index 8; the five numbered premium screens use
                    // indices 18 to 22 further down.
                    PremiumEntryPoint entryPoint = (PremiumEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((PremiumActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((PremiumActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 9:
                if (!injected) {
                    injected = true;
                    SettingEntryPoint entryPoint = (SettingEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((SettingActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((SettingActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 10:
                if (!injected) {
                    injected = true;
                    AppGamesListEntryPoint entryPoint = (AppGamesListEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((AppGamesListActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((AppGamesListActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 11:
                if (!injected) {
                    injected = true;
                    // The album images branch; its gallery entry point comes from a different
                    // package than the one used at index 13.
                    AlbumImagesEntryPoint entryPoint = (AlbumImagesEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((AlbumImagesActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((AlbumImagesActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 12:
                if (!injected) {
                    injected = true;
                    ImageViewerEntryPoint entryPoint = (ImageViewerEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((ImageViewerActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((ImageViewerActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 13:
                if (!injected) {
                    injected = true;
                    ImagesEntryPoint entryPoint = (ImagesEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((ImagesActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((ImagesActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 14:
                if (!injected) {
                    injected = true;
                    PdfViewerEntryPoint entryPoint = (PdfViewerEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((PdfViewerActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((PdfViewerActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 15:
                if (!injected) {
                    injected = true;
                    // Index 15 begins the three audio screens, which run through index 17.
                    AudioEntryPoint entryPoint = (AudioEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((AudioActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((AudioActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 16:
                if (!injected) {
                    injected = true;
                    AlbumAudiosEntryPoint entryPoint = (AlbumAudiosEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((AlbumAudiosActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((AlbumAudiosActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 17:
                if (!injected) {
                    injected = true;
                    ArtistAudiosEntryPoint entryPoint = (ArtistAudiosEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((ArtistAudiosActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((ArtistAudiosActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 18:
                if (!injected) {
                    injected = true;
                    // Index 18 is the first numbered premium screen. Its getActivityComponent path
                    // is getPremiumScreen1Component, while index 22 reaches the default path.
                    PremiumScreen1EntryPoint entryPoint = (PremiumScreen1EntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((PremiumScreen1Activity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((PremiumScreen1Activity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 19:
                if (!injected) {
                    injected = true;
                    PremiumScreen2EntryPoint entryPoint = (PremiumScreen2EntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((PremiumScreen2Activity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((PremiumScreen2Activity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 20:
                if (!injected) {
                    injected = true;
                    PremiumScreen3EntryPoint entryPoint = (PremiumScreen3EntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((PremiumScreen3Activity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((PremiumScreen3Activity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 21:
                if (!injected) {
                    injected = true;
                    PremiumScreen4EntryPoint entryPoint = (PremiumScreen4EntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((PremiumScreen4Activity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((PremiumScreen4Activity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 22:
                if (!injected) {
                    injected = true;
                    // Index 22 has its own injection branch even though getActivityComponent sends
                    // it to the default case. The manager is the same either way, so injection is
                    // unaffected.
                    PremiumScreen5EntryPoint entryPoint = (PremiumScreen5EntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((PremiumScreen5Activity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((PremiumScreen5Activity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 23:
                if (!injected) {
                    injected = true;
                    // Indices 23 and 24 are the two that attached a ContextAvailableListener in
                    // the constructor. Their injection still follows the same entry-point and
                    // provider sequence and does not call that listener.
                    AlbumVideosEntryPoint entryPoint = (AlbumVideosEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((AlbumVideosActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((AlbumVideosActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            case 24:
                if (!injected) {
                    injected = true;
                    VideosEntryPoint entryPoint = (VideosEntryPoint) this.generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((VideosActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((VideosActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
            default:
                if (!injected) {
                    injected = true;
                    // Reached by index 25 and by any index that has no case of its own. A subclass
                    // that is not a WhiteBoardMainActivity but passes such an index throws
                    // ClassCastException at the activity cast below.
                    WhiteBoardMainEntryPoint entryPoint = (WhiteBoardMainEntryPoint) this
                            .generatedComponent();
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
                    ((WhiteBoardMainActivity) this)
                            .sharedPrefs = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
                    ((WhiteBoardMainActivity) this)
                            .sharedPrefsEditor = (SharedPreferences.Editor) singletonComponent.sharedPreferencesEditorProvider.get();
                }
                break;
        }
    }

    /**
     * Overrides the default factory used by ViewModelProvider for this activity.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Looks up the inherited factory on each call and passes it, with this activity, to
        // DialogHolder.wrapFactory. View models obtained through the default factory therefore
        // come from whatever factory wrapFactory returns.
        return DialogHolder.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
