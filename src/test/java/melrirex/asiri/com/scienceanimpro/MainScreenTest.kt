/*
 * Drives MainActivity's main screen under Robolectric: a navigation toolbar whose header holds
 * cards, a ViewPager of lesson lists, a banner ad and a floating button. Helpers seed ad_points
 * before starting, run two seconds of main-looper time after each action, and find views by type
 * depth-first. Tests cover the first layout, how stored points set the number of list rows,
 * collapsing onto a card's page and stepping back with the navigation arrow, the header animator
 * and decoration offsets, and when the button shows.
 */
package melrirex.asiri.com.scienceanimpro

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ramotion.navigationtoolbar.HeaderLayout
import com.ramotion.navigationtoolbar.HeaderLayoutManager
import com.ramotion.navigationtoolbar.NavigationToolBarLayout
import melrirex.asiri.com.scienceanimpro.adapter.ImageViewHolder
import melrirex.asiri.com.scienceanimpro.adapter.ItemAdapter
import melrirex.asiri.com.scienceanimpro.adapter.UserViewHolder
import melrirex.asiri.com.scienceanimpro.header.HeaderAnimator
import melrirex.asiri.com.scienceanimpro.header.HeaderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Set by start(); every test calls it before touching a view.
     */
    private lateinit var activity: MainActivity
    /**
     * These getters look the views up again on each use, so after start() makes a new activity
     * they follow it.
     */
    private val nav get() = activity.findViewById<NavigationToolBarLayout>(R.id.navigation_toolbar_layout)
    private val pager get() = activity.findViewById<ViewPager>(R.id.pager)
    private val header get() = find(nav, HeaderLayout::class.java)[0]
    private val fab get() = activity.findViewById<FloatingActionButton>(R.id.fab)
    private val arrow get() = nav.toolBar.navigationIcon as DrawerArrowDrawable

    /**
     * commit() writes at once, so the activity created next reads the seeded points; null keeps
     * whatever is stored.
     */
    private fun start(points: Int? = null) {
        if (points != null) RuntimeEnvironment.getApplication().getSharedPreferences("POINTS_REWARDS", 0)
            .edit().putInt("ad_points", points).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Runs two seconds of main-looper time so posted work and animations within that span finish
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Pre-order: the view itself comes before its descendants, so index 0 is the outermost match.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList())

    /**
     * Takes the header child at that index and reads its holder.
     */
    private fun card(position: Int) = HeaderLayout.getChildViewHolder(header.getChildAt(position)) as HeaderItem

    /**
     * ViewPager keeps neighbouring pages as children; the current one is the list whose left edge
     * equals the pager's horizontal scroll.
     */
    private fun page(): RecyclerView = find(pager, RecyclerView::class.java).first { it.left == pager.scrollX }

    /**
     * The toolbar's navigation button is its first ImageButton.
     */
    private fun tapNavigation() = find(nav.toolBar, ImageButton::class.java)[0].performClick()

    @Test
    fun mainScreenOpensWithToolbarHeaderPagerAdAndFab() {
        start()
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)
        assertEquals(1f, arrow.progress)
        // Header and pager both hold 40 items; card 3 gets the fourth title.
        assertEquals(40, header.childCount)
        assertEquals(40, pager.adapter!!.count)
        val item = card(3)
        assertEquals("Earth Science", item.label!!.text)
        assertTrue(item.icon!!.drawable != null && item.background.drawable != null && item.gradient.background != null)
        assertTrue(activity.findViewById<View>(R.id.adView) is AdView && fab != null)
    }

    @Test
    fun pageRowsFollowStoredPointsAndShowLessons() {
        // Each round starts a fresh activity over new stored points, and page() reads that
        // activity's current list; 0 and 7 points give the same 16 rows.
        for ((points, rows) in listOf(0 to 16, 7 to 16, 50 to 33, 150 to 61)) {
            start(points)
            assertEquals("points $points", rows, page().adapter!!.itemCount)
        }
        start(0)
        val list = page()
        val first = list.findViewHolderForAdapterPosition(0) as UserViewHolder
        // Lesson rows show the file name with dashes turned into spaces and the suffix dropped;
        // row 2 names the third file, the one at its own index.
        assertEquals("acid base", first.itemView.findViewById<TextView>(R.id.user_name).text)
        assertTrue(first.itemView.findViewById<android.widget.ImageView>(R.id.avatar).drawable != null)
        assertTrue(((list.findViewHolderForAdapterPosition(1) as ImageViewHolder).itemView as android.widget.ImageView).drawable != null)
        assertEquals("chemical reactions", (list.findViewHolderForAdapterPosition(2) as UserViewHolder)
            .itemView.findViewById<TextView>(R.id.user_name).text)
    }

    @Test
    fun itemAdapterTypesRowsByPositionAndNamesLessonsByFile() {
        start()
        val adapter = ItemAdapter(3, HeaderContentProvider().pagerData().getDataSet(0))
        // Row types go by position: rows 0 and 2 are type 1, row 1 type 2; asking for type 99
        // still builds a user row.
        assertEquals(listOf(1, 2, 1), (0..2).map { adapter.getItemViewType(it) })
        val holder = adapter.onCreateViewHolder(page(), 99) as UserViewHolder
        holder.bind(DataSet.ItemData(R.drawable.avatar_red, "newtons-laws_en.html", null))
        assertEquals("newtons laws", holder.itemView.findViewById<TextView>(R.id.user_name).text)
        // A name with no suffix only has its dashes replaced.
        holder.bind(DataSet.ItemData(R.drawable.avatar_red, "sound-waves", null))
        assertEquals("sound waves", holder.itemView.findViewById<TextView>(R.id.user_name).text)
    }

    @Test
    fun tappingACardCollapsesOntoItsPageAndTheArrowLeadsBack() {
        start()
        // Tapping card 5 collapses the header onto it: pager and anchor move to 5, the card aligns
        // to the left edge, and the arrow shows with 5 kept as the collapsed position.
        header.getChildAt(5).performClick()
        idle()
        assertEquals(5, pager.currentItem)
        assertEquals(5, nav.anchorPos)
        assertEquals(0, header.getChildAt(5).left)
        assertTrue(MainActivity.getArrowShown(activity))
        assertEquals(5, MainActivity.getCollapsedPosition(activity))
        assertEquals(1f, arrow.progress)

        // Paging while collapsed moves the anchor along; the first navigation tap returns to the
        // collapsed card 5, the second expands the app bar and resets the arrow.
        pager.currentItem = 7
        idle()
        assertEquals(7, nav.anchorPos)
        assertEquals(0, header.getChildAt(7).left)
        tapNavigation()
        idle()
        assertEquals(5, nav.anchorPos)
        assertEquals(5, pager.currentItem)
        tapNavigation()
        idle()
        assertEquals(0, find(nav, AppBarLayout::class.java)[0].top)
        assertEquals(0f, arrow.progress)
        assertTrue(!MainActivity.getArrowShown(activity))
    }

    @Test
    fun navigationTapDoesNothingWithoutAdsOrAnchor() {
        start()
        tapNavigation() // no card chosen yet: anchor -1
        idle()
        assertEquals(-1, nav.anchorPos)
        header.getChildAt(2).performClick()
        idle()
        pager.currentItem = 4
        idle()
        // With the arrow flag cleared the tap does nothing either: the anchor stays at page 4
        // rather than going back to card 2.
        MainActivity.setArrowShown(activity, false)
        tapNavigation()
        idle()
        assertEquals(4, nav.anchorPos)
    }

    @Test
    fun decorationAndCardsFollowTheHeaderState() {
        start()
        val decor = activity.resources.getDimensionPixelSize(R.dimen.decor_bottom)
        // Expanded, a card fills the header minus the bottom decoration.
        assertEquals(header.height - decor, header.getChildAt(0).height)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.title_left_offset).toFloat(), card(0).label!!.x)
        assertTrue(card(0).icon!!.x > 0)
        // once the overlay is laid out, the animator moves the labels on each change itself
        val animator = HeaderAnimator(activity.findViewById(R.id.header_overlay), 7, 0, 0, 0)
        val manager = NavigationToolBarLayout::class.java.getDeclaredField("layoutManager")
            .apply { isAccessible = true }.get(nav) as HeaderLayoutManager
        animator.onHeaderChanged(manager, header, 0)
        activity.findViewById<View>(R.id.header_overlay).viewTreeObserver.dispatchOnGlobalLayout()
        card(0).label!!.x = -1f
        animator.onHeaderChanged(manager, header, 0)
        // The second constructor argument, 7, is where the animator puts the label, overwriting
        // the -1 set just before.
        assertEquals(7f, card(0).label!!.x)
        header.getChildAt(0).performClick()
        idle()
        // Collapsed, a card shrinks to the toolbar's height; the chosen card's background is
        // opaque and its neighbour's fully transparent.
        assertEquals(nav.toolBar.height, header.getChildAt(0).height)
        assertEquals(1f, card(0).background.alpha)
        assertEquals(0f, card(1).background.alpha)

        val listener = HeaderDecorListener(activity)
        val outRect = Rect()
        // The decoration grows from 0 at half the header height to decor at full height, rounding
        // up: with decor 9 px, three quarters gives (9 + 1) / 2 = 5.
        for ((offset, bottom) in listOf(header.height / 2 to 0, header.height * 3 / 4 to (decor + 1) / 2, header.height to decor)) {
            listener.onHeaderChanged(null, header, offset)
            listener.getItemOffsets(outRect, card(0))
            assertEquals("offset $offset", bottom, outRect.bottom)
        }
    }

    @Test
    fun fabShowsOnlyWhileTheAppBarEndsInTheUpperHalf() {
        start()
        // Hidden while the header is expanded, shown once it collapses onto a card.
        assertTrue(fab.isOrWillBeHidden)
        header.getChildAt(0).performClick()
        idle()
        assertTrue(fab.isOrWillBeShown)

        val behavior = FABBehavior(activity, Robolectric.buildAttributeSet().build())
        val half = activity.resources.displayMetrics.heightPixels / 2
        val appBar = AppBarLayout(activity)
        // The behaviour depends only on AppBarLayout; the FAB hides when the app bar's bottom
        // passes half the screen height by even one pixel and shows at exactly half.
        assertTrue(behavior.layoutDependsOn(nav, fab, appBar) && !behavior.layoutDependsOn(nav, fab, pager))
        appBar.bottom = half + 1
        behavior.onDependentViewChanged(nav, fab, appBar)
        assertTrue(fab.isOrWillBeHidden)
        appBar.bottom = half
        behavior.onDependentViewChanged(nav, fab, appBar)
        assertTrue(fab.isOrWillBeShown)
    }
}
