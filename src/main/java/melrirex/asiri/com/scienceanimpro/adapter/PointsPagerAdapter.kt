/*
 * Pages a ViewPager with one RecyclerView per position. Each page is filled from dataSet for its
 * position. The "ad_points" balance is read when each page is created and turned into a number for
 * ItemAdapter.
 */
package melrirex.asiri.com.scienceanimpro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Random

import melrirex.asiri.com.scienceanimpro.DataSetProvider
import melrirex.asiri.com.scienceanimpro.R

/**
 * count fixes the number of pages; dataSet supplies each page's items by position.
 */
class PointsPagerAdapter(private val count: Int,
                          private val dataSet: DataSetProvider) : androidx.viewpager.widget.PagerAdapter() {

    override fun getCount(): Int {

        return count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reads the balance every time a page is instantiated, so new pages reflect the current
        // stored points; a missing key leaves points at 0.
        val pref = container.context.getSharedPreferences("POINTS_REWARDS", Context.MODE_PRIVATE)
        var points = 0
                if(!pref.contains("ad_points"))
        {

        }
        else{
            points = pref.getInt("ad_points",0)
        }
        val view = LayoutInflater.from(container.context)
                .inflate(R.layout.pager_item, container, false) as RecyclerView

        setupCards(view, position,points)
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, key: Any) {
        // The key is the view returned by instantiateItem, so it can be removed directly.
        container.removeView(key as View)
    }

    override fun isViewFromObject(view: View, key: Any): Boolean {
        // Identity between page view and key holds because instantiateItem returns the view itself
        // as the key.
        return view == key
    }

    private fun setupCards(view: RecyclerView, position: Int,points:Int) {

         // Branches are tested top to bottom; for example 45 points matches "> 40" and gives 33,
         // while 5 to 10 points fall through to else and give 16, the same as under 5.
         val flag = when {
                      points < 5 -> 15+1
                      points > 90 -> 60+1
                      points > 80 -> 50+1
                      points > 70 -> 48+1
                      points > 60 -> 42+1
                      points > 50 -> 38+1
                      points > 40 -> 32+1
                      points > 30 -> 28+1
                      points > 20 -> 20+1
                      points > 10 -> 16+1
                      points > 100 ->0+1
                      else ->15+1
                  }


            view.adapter = ItemAdapter(flag, dataSet.getDataSet(position))


    }

    private companion object {


        private val random = Random()
    }

}
