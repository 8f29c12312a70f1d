/*
 * Runs the main screen, which pairs a collapsible header toolbar with a page pager, shows banner
 * and interstitial ads and keeps a point count in shared preferences. onCreate copies the stored
 * "ad_points" value into adPoints, starts the banner and the first interstitial, and loads three
 * sounds. It then binds the pager and the header, whose adapters both receive the same item count.
 * Listener objects are given this activity, and its internal state is also exposed through static
 * companion accessors. The options menu shares a random code, shows an info popup or opens other
 * activities.
 */
package melrirex.asiri.com.scienceanimpro

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ramotion.navigationtoolbar.NavigationToolBarLayout
import com.ramotion.navigationtoolbar.SimpleSnapHelper
import melrirex.asiri.com.scienceanimpro.header.HeaderAdapter
import melrirex.asiri.com.scienceanimpro.header.HeaderAnimator
import melrirex.asiri.com.scienceanimpro.adapter.PointsPagerAdapter

class MainActivity : AppCompatActivity() {
    /**
     * Written and read in this class only through the companion accessors.
     */
    internal var collapsedPosition = 0
    /**
     * Holds an in-memory copy of the "ad_points" preference, loaded in onCreate and
     * createInterstitialAd when the key exists; otherwise it stays 0.
     */
    internal var adPoints = 0

    /**
     * Set in onCreate; showInfoPopup uses it as the anchor view, so reaching that earlier would
     * throw for an uninitialized lateinit.
     */
    lateinit var adView: AdView
    /**
     * Replaced on each createAndLoadInterstitial call and null until the first one in onCreate.
     */
    private var mInterstitialAd: InterstitialAd? = null
    internal var soundPool: SoundPool? = null
    /**
     * Passed to both the header and the pager adapter, which keeps their lengths equal.
     */
    private val itemCount = 40
    private val contentSource = HeaderContentProvider()
    /**
     * Starts true to match the arrow drawn at progress 1.0f in setupToolbar.
     */
    internal var arrowShown = true

    private fun setupToolbar(navigationToolBarLayout: NavigationToolBarLayout) {

        val drawable = DrawerArrowDrawable(this)
        drawable.color = ContextCompat.getColor(this, android.R.color.white)
        // Progress 1.0f draws the full back arrow; the same drawable instance is handed to the
        // header state listener and set as the navigation icon.
        drawable.progress = 1.0f
        navigationToolBarLayout.addHeaderChangeStateListener(HeaderStateListener(this, drawable, navigationToolBarLayout))

        val toolbar = navigationToolBarLayout.toolBar
        toolbar.navigationIcon = drawable
        toolbar.setNavigationOnClickListener(ToolbarClickListener(this, navigationToolBarLayout))
    }

    private fun setupNavigation(navigationToolBarLayout: NavigationToolBarLayout, pager: ViewPager) {

        // These pixel offsets come from dimension resources converted for the current density and
        // feed the header animator.
        val titleLeftOffset = resources.getDimensionPixelSize(R.dimen.title_left_offset)
        val lineRightOffset = resources.getDimensionPixelSize(R.dimen.line_right_offset)
        val lineBottomOffset = resources.getDimensionPixelSize(R.dimen.line_bottom_offset)
        val lineTitleOffset = resources.getDimensionPixelSize(R.dimen.line_title_offset)

        val headerOverlay = findViewById<FrameLayout>(R.id.header_overlay)

        val headerItemTransformer = HeaderAnimator(headerOverlay, titleLeftOffset, lineRightOffset, lineBottomOffset, lineTitleOffset)
        navigationToolBarLayout.setItemTransformer(headerItemTransformer)

        val viewData = contentSource.headerData()
        val headerAdapter = HeaderAdapter(itemCount, viewData, headerOverlay)
        navigationToolBarLayout.setAdapter(headerAdapter)

        // Header item changes and header clicks each get a listener built around the pager, while
        // setupPager adds the reverse listener built around the header layout.
        navigationToolBarLayout.addItemChangeListener(PageSelectionListener(this, pager))

        navigationToolBarLayout.addItemClickListener(HeaderSelectionListener(pager))

        SimpleSnapHelper().attach(navigationToolBarLayout)

        // Runs after the header adapter is set and after setupActionBar has attached the toolbar
        // in onCreate.
        setupToolbar(navigationToolBarLayout)

        setupHeaderListeners(navigationToolBarLayout)
    }

    private fun setupHeaderListeners(navigationToolBarLayout: NavigationToolBarLayout) {

        // One listener object is registered twice, as card decoration and as header change listener.
        val decorListener = HeaderDecorListener(this)
        navigationToolBarLayout.addItemDecoration(decorListener)

        navigationToolBarLayout.addHeaderChangeListener(decorListener)
    }

    private fun setupPager(navigationToolBarLayout: NavigationToolBarLayout, pager: ViewPager) {

        val dataSet = contentSource.pagerData()
        val pagerAdapter = PointsPagerAdapter(itemCount, dataSet)
        // A rebind keeps the page that shows, and the pager keeps a single listener.
        val page = pager.currentItem
        pager.clearOnPageChangeListeners()
        pager.adapter = pagerAdapter
        pager.setCurrentItem(page, false)

        pager.addOnPageChangeListener(PageChangeListener(navigationToolBarLayout))
    }

    private fun generateShareCode(numberOfCharacters: Int): String {
        // The pool holds 19 capitals A to S, 8 lower-case letters s to z and the digits 2 to 6, 32
        // characters in all. Five picks give 32^5 = 33,554,432 possible codes, and each code is
        // drawn fresh and not stored.
        val charPool = (('A'..'S') + ('s'..'z') + ('2'..'6'))
        return (1..numberOfCharacters)
                .map { charPool.random() }
                .joinToString("")
    }

    private fun setupActionBar() {
        val navigationToolBarLayout = findViewById<NavigationToolBarLayout>(R.id.navigation_toolbar_layout)
        // The layout's toolbar becomes the support action bar, so the menu from
        // onCreateOptionsMenu and the home button attach to it.
        setSupportActionBar(navigationToolBarLayout.toolBar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)

            actionBar.setDisplayHomeAsUpEnabled(true)

        }
    }

    private fun showInfoPopup() {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the popup sizes itself from the WRAP_CONTENT parameters
        // below.
        val customView = inflater.inflate(R.layout.info, null)
        var mPopupWindow = PopupWindow(
                customView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Elevation needs API 21 and the enter and exit transitions need API 23; on older versions
        // the popup shows without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            mPopupWindow.elevation = 10.0F
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val slideIn = Slide()
            slideIn.setSlideEdge(Gravity.TOP)
            mPopupWindow.setEnterTransition(slideIn)

            val slideOut = Slide()
            slideOut.setSlideEdge(Gravity.RIGHT)
            mPopupWindow.setExitTransition(slideOut)
        }

        // The click listener on the layout's button2 receives this popup instance.
        mPopupWindow.contentView.findViewById<Button>(R.id.button2).setOnClickListener(DismissClickListener(mPopupWindow))
        // adView serves only for its window: the popup is centered in that window with zero
        // offsets.
        TransitionManager.beginDelayedTransition(adView)
        mPopupWindow.showAtLocation(
                adView,
                Gravity.CENTER,
                0,
                0
        )
    }

    private fun loadInterstitialRequest() {
        val adRequest = AdRequest.Builder().build()
        // The !! requires mInterstitialAd to be set; createAndLoadInterstitial assigns it right
        // before calling this.
        mInterstitialAd!!.loadAd(adRequest)
    }

    private fun createInterstitialAd(): InterstitialAd {
        val navigationToolBarLayout = findViewById<NavigationToolBarLayout>(R.id.navigation_toolbar_layout)
        val pager = findViewById<ViewPager>(R.id.pager)
        // Every new interstitial also rebinds the pager with fresh pager data and re-reads the
        // stored points before the ad object is built.
        setupPager(navigationToolBarLayout, pager)
        val prefs = getSharedPreferences("POINTS_REWARDS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // The "ad_points" value is set up or loaded here just as in onCreate, and the same editor
        // is then passed to the ad listener.
        if (!prefs.contains("ad_points")) {
            editor.putInt("ad_points", 0)
            editor.apply()
            editor.apply()
        } else {
            adPoints = prefs.getInt("ad_points", 0)
        }
        val ad = InterstitialAd(this)
        ad.adUnitId = getString(R.string.interstitial_ad_unit_id)

        ad.adListener = AdPointsCallback(this, editor)
        return ad
    }

    internal fun showOrLoadInterstitialAd() {
        // If there is no ad yet, or it is not loaded, a new ad replaces the old one and loading
        // starts again.
        if (mInterstitialAd?.isLoaded == true) {
            mInterstitialAd?.show()
        } else {
            createAndLoadInterstitial()
        }
    }

    internal fun createAndLoadInterstitial() {
        // A new InterstitialAd is always built first, so a request is never made on an older
        // instance.
        mInterstitialAd = createInterstitialAd()
        loadInterstitialRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The first launch writes 0 under "ad_points"; later launches copy the stored value into
        // adPoints.
        val prefs = getSharedPreferences("POINTS_REWARDS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        if (!prefs.contains("ad_points")) {
            editor.putInt("ad_points", 0)
            editor.apply()
        } else {
            adPoints = prefs.getInt("ad_points", 0)
        }
        // The SDK is initialized before the banner request, and NoOpInitListener.instance receives
        // the completion callback.
        MobileAds.initialize(this, NoOpInitListener.instance)
        adView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The banner listener gets both the preferences and an editor for the same
        // "POINTS_REWARDS" file.
        adView.setAdListener(AdPointsSyncCallback(this, prefs, editor))

        // The first interstitial starts loading here, which also binds the pager once before the
        // setupPager call below.
        createAndLoadInterstitial()
        // Up to 6 streams can play at once on the music stream, and srcQuality 0 is the value
        // SoundPool expects. The three sounds load asynchronously with priority 1, in the order
        // vibration, cash, bonus.
        soundPool = SoundPool(6, AudioManager.STREAM_MUSIC, 0)
        soundPool!!.load(baseContext, R.raw.vibration, 1)
        soundPool!!.load(baseContext, R.raw.cash, 1)
        soundPool!!.load(baseContext, R.raw.bonus, 1)
        val fab = findViewById<FloatingActionButton>(R.id.fab)
        fab.setOnClickListener(AdsPromptClickListener(this))

        val navigationToolBarLayout = findViewById<NavigationToolBarLayout>(R.id.navigation_toolbar_layout)
        val pager = findViewById<ViewPager>(R.id.pager)
        // setupActionBar runs before setupNavigation, so the navigation icon from setupToolbar is
        // applied after the toolbar is attached as the action bar.
        setupActionBar()
        setupPager(navigationToolBarLayout, pager)
        setupNavigation(navigationToolBarLayout, pager)
    }


    override fun onDestroy() {
        // The pool is released before the activity is torn down; the safe call skips this if
        // onCreate never created it.
        soundPool?.release()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        var intent: Intent
        when (item.itemId) {
            R.id.share -> {
                // The five-character code and the store link from resources are placed in the
                // shared text.
                val shareCode = generateShareCode(5)
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"

                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Download Science Animated App for Chemistry, Physics Experiments. If you already use it, use my code #$shareCode to redeem 50 points! " + getString(
                                R.string.storeurl
                        ) + " #scienceanimated #android #free"
                )
                // The chooser is shown every time rather than sending straight to a default app.
                intent = Intent.createChooser(sendIntent, "Share To:")
                startActivity(intent)
                return true
            }

            R.id.info -> {
                showInfoPopup()
                // After the popup is shown, the result comes from the superclass, unlike the other
                // handled items, which return true.
                return super.onOptionsItemSelected(item)
            }
            R.id.challenges -> {
                intent = Intent(this, PointsActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.myaccount -> {
                intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                return true
            }
            else -> return super.onOptionsItemSelected(item)

        }


    }

    /**
     * These static accessors read and write adPoints, collapsedPosition and arrowShown, return the
     * sound pool, and start interstitial loading or showing. Each one just forwards to the
     * instance member of the activity it is given.
     */
    companion object {
        @JvmStatic fun getAdPoints(activity: MainActivity) = activity.adPoints
        @JvmStatic fun setAdPoints(activity: MainActivity, points: Int) { activity.adPoints = points }
        @JvmStatic fun getCollapsedPosition(activity: MainActivity) = activity.collapsedPosition
        @JvmStatic fun setCollapsedPosition(activity: MainActivity, position: Int) { activity.collapsedPosition = position }
        @JvmStatic fun getArrowShown(activity: MainActivity) = activity.arrowShown
        @JvmStatic fun setArrowShown(activity: MainActivity, shown: Boolean) { activity.arrowShown = shown }
        @JvmStatic fun getSoundPool(activity: MainActivity) = activity.soundPool
        @JvmStatic fun loadInterstitialAd(activity: MainActivity) = activity.createAndLoadInterstitial()
        @JvmStatic fun showInterstitialAd(activity: MainActivity) = activity.showOrLoadInterstitialAd()
    }
}
