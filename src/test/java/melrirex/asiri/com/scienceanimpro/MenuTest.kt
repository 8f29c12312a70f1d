/*
 * Drives the app's main screen under Robolectric and checks where each menu item and lesson row
 * leads. Each test builds a fresh MainActivity through main(), clicks a menu item or a view, then
 * reads the intent the shadow recorded with started(a). The WebView tests build WebViewActivity
 * from that intent with web(i) and read the shadow WebView's last loaded URL. nextStartedActivity
 * takes the recorded intent off the queue, so each click needs exactly one read before the next
 * click. View.all() flattens a view tree so a test can search it by id.
 */
package melrirex.asiri.com.scienceanimpro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.R.id.snackbar_text
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private fun main() = buildActivity(MainActivity::class.java).setup().get()
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity
    private fun web(i: Intent) = buildActivity(WebViewActivity::class.java, i).setup().get()
    /**
     * Puts the view first, then its descendants depth-first; a view that is not a group yields a
     * list of just itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test fun shareSendsFreshCodeAndStoreUrlInChooser() {
        val a = main()
        // Clicks share twice on the same activity and keeps the code each share text carried, so
        // the codes can be compared afterwards.
        val codes = (1..2).map {
            shadowOf(a).clickMenuItem(R.id.share)
            val c = started(a)
            assertEquals(Intent.ACTION_CHOOSER, c.action)
            assertEquals("Share To:", c.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
            val send = c.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains(" https://play.google.com/store/apps/details?id=com.example.scienceapp&hl=en "))
            // The code is the run of non-space characters between '#' and " to redeem"; if the
            // text lacks that pattern, find() gives null and !! fails the test.
            Regex("#(\\S+) to redeem").find(text)!!.groupValues[1]
        }
        val hash = a.getString(R.string.hash)
        // Each code must be five characters long, and every character must appear in the hash
        // string resource.
        codes.forEach { assertTrue(it, it.length == 5 && it.all(hash::contains)) }
        assertNotEquals(codes[0], codes[1])
    }

    @Test fun infoPopupOpensCentredAndButton2ClosesIt() {
        shadowOf(main()).clickMenuItem(R.id.info)
        // The popup is read from the application shadow, because this click shows a window and
        // starts no activity.
        val p = shadowOf(getApplication()).latestPopupWindow
        assertTrue(p.isShowing)
        val lp = p.contentView.rootView.layoutParams as WindowManager.LayoutParams
        // Gravity CENTER with zero x and y offsets places the popup in the middle of the window.
        assertEquals(listOf(Gravity.CENTER, 0, 0), listOf(lp.gravity, lp.x, lp.y))
        p.contentView.findViewById<View>(R.id.button2).performClick()
        assertFalse(p.isShowing)
    }

    @Test fun challengesAndMyAccountOpenTheirScreens() {
        val a = main()
        // Pairs each menu id with the activity class its click must start; clickMenuItem must
        // report the item as handled.
        for ((id, cls) in listOf(R.id.challenges to PointsActivity::class.java, R.id.myaccount to LoginActivity::class.java)) {
            assertTrue(shadowOf(a).clickMenuItem(id))
            assertEquals(cls.name, started(a).component!!.className)
        }
    }

    @Test fun lessonRowOpensItsAssetPageInWebView() {
        val a = main()
        val pager = a.findViewById<ViewPager>(R.id.pager)
        // A ViewPager keeps neighbouring pages as children, so the page on screen is the child
        // whose left edge equals the pager's scroll offset.
        val page = (0 until pager.childCount).map(pager::getChildAt).first { it.left == pager.scrollX } as RecyclerView
        // The clickable row is the grandparent of its user_name text view, and clicking it starts
        // WebViewActivity.
        page.all().first { it.id == R.id.user_name }.let { it.parent.parent as View }.performClick()
        val i = started(a)
        assertEquals(WebViewActivity::class.java.name, i.component!!.className)
        val w = web(i)
        val v = w.findViewById<WebView>(R.id.webviewbig)
        val url = shadowOf(v).lastLoadedUrl
        assertEquals("file:///android_asset/web/${i.getStringExtra("url")}_en.html", url)
        // Opening the asset proves the page exists in the app's assets; a missing file throws and
        // fails the test.
        a.assets.open(url.removePrefix("file:///android_asset/")).close()
        assertTrue(v.settings.blockNetworkLoads)
        // The client takes over a link followed inside the page, returning true, and the view then
        // shows that URL.
        assertTrue(shadowOf(v).webViewClient.shouldOverrideUrlLoading(v, "file:///android_asset/example.html"))
        assertEquals("file:///android_asset/example.html", shadowOf(v).lastLoadedUrl)
        // The snackbar is posted to the main looper, so it appears in the view tree only after the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(w.window.decorView.all().any { it.id == snackbar_text && (it as TextView).text.toString() == "Press back when you finished!" })
    }

    @Test fun webViewUrlFromNameElseExample() {
        // An empty name and a missing extra both fall back to example.html, while a real name maps
        // to web/<name>_en.html.
        for ((name, url) in listOf("magnetism" to "web/magnetism_en.html", "" to "example.html", null to "example.html")) {
            val i = Intent(getApplication(), WebViewActivity::class.java)
            if (name != null) i.putExtra("url", name)
            val v = web(i).findViewById<WebView>(R.id.webviewbig)
            assertEquals("file:///android_asset/$url", shadowOf(v).lastLoadedUrl)
        }
    }
}
