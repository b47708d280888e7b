/*
 * Lists audio files in a RecyclerView built from AllAudioBindingInflater; a tap opens a player or
 * device discovery. Once the view is bound, the fragment checks network and audio permission and
 * requests permission through a launcher, showing PermissionBottomSheet on denial. loadAudioFiles
 * either reuses AudioRepository's list or asks AudioViewModel to load, in which case
 * AudioStateObserver builds the adapter when the result arrives. The fragment also wraps its
 * context and inflater in ComponentContextWrapper and creates its generated component on first
 * request.
 */
package app.audio

import app.ui.adapter.NativeAdAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.nordelio.CastUtils
import app.nordelio.ConnectionState
import com.example.screenmirroring.R
import com.example.screenmirroring.viewmodels.AudioViewModel
import app.component.GeneratedComponent
import databinding.FragmentAllAudioBinding
import app.di2.DependencyResolver
import app.di2.resolveDependency
import app.cast.CastViewModel
import app.dialog2.PermissionBottomSheet
import app.dialog.DialogHolder
import app.component.ComponentContextWrapper
import app.component.ComponentManager
import app.player.SimpleViewBindingFragment
import repository.AudioRepository
import utils.ViewUtils

class AudioFragment : SimpleViewBindingFragment<FragmentAllAudioBinding>(AllAudioBindingInflater),
    GeneratedComponent {

    /**
     * Created once, on first attach or first getContext, and returned by getContext in place of
     * the base context.
     */
    private var componentContext: ComponentContextWrapper? = null
    private var contextInjected = false
    @Volatile
    private var componentManager: ComponentManager? = null
    /**
     * Makes the generatedComponent call in the onAttach overloads happen once, whichever overload
     * runs first.
     */
    private var injectionDone = false
    private val lock = Any()

    var audioAdapter: NativeAdAdapter? = null


    private lateinit var permissionBottomSheet: PermissionBottomSheet
    val audioViewModel: AudioViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DialogHolder.createFactory(this, super.defaultViewModelProviderFactory)
    val castViewModel: CastViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveDependency<CastViewModel>()
    }

    /**
     * Cloning the inflater with the wrapper means views inflated for this fragment see the wrapped
     * context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)


        return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        com.bumptech.glide.e_2.p(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initInjectedContext()
        if (!injectionDone) {
            injectionDone = true
            val component = generatedComponent() as CallbackEntry
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initInjectedContext()
        if (!injectionDone) {
            injectionDone = true
            val component = generatedComponent() as CallbackEntry
        }
    }

    private fun initInjectedContext() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            contextInjected = com.bumptech.glide.c_2.X(super.getContext())
        }
    }

    /**
     * Returns null only while there is no base context and contextInjected is false. Otherwise it
     * makes sure the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initInjectedContext()
        return componentContext
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from both creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    // Handle the result of the permission dialog
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only this request code is handled. An empty grant array counts as a denial.
        // permissionBottomSheet is assigned in onViewBound, so a denial that arrives before that
        // point finds it uninitialised.
        if (requestCode == 5052) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAudioFiles()  // Permission granted
            } else {
                // While wifiDisplayActive is set, a denial is left alone and no sheet appears.
                if (!CastUtils.wifiDisplayActive) {
                    // If permission is denied, show the dialog again
                    permissionBottomSheet.show(
                        parentFragmentManager,
                        permissionBottomSheet.tag
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Load the list again when it is missing or empty
        if (binding.recyclerView.adapter == null || binding.recyclerView.adapter?.itemCount == 0) {
            // The reload is tried only when online; when offline, a toast is shown and the list
            // stays as it is.
            if (ViewUtils.isNetworkConnected(requireContext())) {
                loadAudioFiles()
            } else {
                ViewUtils.showToast(requireContext(), getString(R.string.no_internet_connection), 0)
            }
        }
    }
    companion object{
       const val defaultValue = 0
    }

    override fun onViewBound() {
        // The permission prompt is launched when there is no network connection or when audio
        // read permission has not been granted yet.
        val audioPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission requested depends on SDK level: READ_MEDIA_AUDIO on TIRAMISU and
            // later, the storage permission before that.
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (!ViewUtils.isNetworkConnected(requireContext()) ||
            ContextCompat.checkSelfPermission(requireContext(), audioPermission) != PackageManager.PERMISSION_GRANTED
        ) {
            // The launcher was registered as a property initializer during construction, which
            // registerForActivityResult requires; the answer comes back in the launcher's
            // callback.
            permissionRequestLauncher.launch(audioPermission)
        }
        // The sheet's retry callback reruns loadAudioFiles, and both permission handlers show this
        // instance.
        permissionBottomSheet = PermissionBottomSheet({ loadAudioFiles() }, requireActivity())

    }


    private fun loadAudioFiles() {

        // On the ViewModel path, the progress bar stays visible until AudioStateObserver hides it.
        binding.progressBar.visibility = View.VISIBLE
        // Use the already loaded audio list when there is one
        if (AudioRepository.audios.isNotEmpty() && AudioRepository.audios.size > 0) {
            binding.progressBar.visibility = View.GONE

            // The adapter receives a copy of the repository list, so later changes to
            // AudioRepository.audios do not alter the list passed in.
            audioAdapter = NativeAdAdapter(
                requireContext(),
                ArrayList(AudioRepository.audios),
                null,
                1)

            binding.recyclerView.adapter = audioAdapter
            audioAdapter?.listener = AudioItemClickHandler(this, 0)
        } else {
            // If the repository is empty, load through the ViewModel.
            audioViewModel.loadAudios()
            // Observe the LiveData to get the data asynchronously.
            audioViewModel.audios.removeObservers(viewLifecycleOwner)
            // Earlier observers are removed first, so repeated calls from onResume or the
            // permission handlers do not stack several observers on the same LiveData.
            audioViewModel.audios.observe(viewLifecycleOwner, AudioStateObserver(this, 1))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Variant 0 of AudioStateObserver redraws the current adapter when the connection state
        // turns false.
        ConnectionState.connected.observe(viewLifecycleOwner, AudioStateObserver(this, 0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    // Create the launcher for the permission result
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ){
        // This block runs after the user responds to the system's permission dialog.
        if (it) {
            // A granted permission loads the list straight away, as in onRequestPermissionsResult.
            loadAudioFiles()
        } else {
            if (!CastUtils.wifiDisplayActive) {
                // If denied, show the bottom sheet
                permissionBottomSheet.show(
                    parentFragmentManager,
                    permissionBottomSheet.tag
                )
            }
        }
    }



}
