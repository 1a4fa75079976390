/*
 * Backs a list of map type names and gives each row a background colour chosen by its position.
 * Callers pass in names through addData, which swaps the list and asks attached views to redraw.
 * getView then reuses or inflates a row binding, sets the name and colours the row.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.app.ActivityCompat
import welratec.flion.R
import welratec.flion.databinding.LayMapTypeBinding

class MapTypeAdapter(private val mContext: Context) : BaseAdapter() {
    private var mapType: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        return mapType.size
    }

    override fun getItem(position: Int): Any {
        return mapType[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * A recycled view carries its LayMapTypeBinding as its tag. When convertView is null, a new
     * layout is inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.tag as? LayMapTypeBinding
            ?: LayMapTypeBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.mapTypeName.text = mapType[position]

        // Colour follows the position, not the name: 0 is blue, 1 red, 2 green, 3 cIdle, 4 yellow,
        // 5 cInActive and 6 piegreen. Position 7 or later gets no colour call, so a recycled row
        // keeps whatever background it last had.
        when (position) {
            0 -> {
                binding.mapTypeName.setBackgroundColor(
                    ActivityCompat.getColor(
                        mContext, R.color.mapBlue
                    )
                )
            }
            1 -> {
                binding.mapTypeName.setBackgroundColor(
                    ActivityCompat.getColor(
                        mContext, R.color.mapRed
                    )
                )
            }
            2 -> {
                binding.mapTypeName.setBackgroundColor(
                    ActivityCompat.getColor(
                        mContext, R.color.mapGreen
                    )
                )
            }
            3 -> {
                binding.mapTypeName.setBackgroundColor(
                    ActivityCompat.getColor(
                        mContext, R.color.cIdle
                    )
                )
            }
            4 -> {
                binding.mapTypeName.setBackgroundColor(
                    ActivityCompat.getColor(
                        mContext, R.color.mapYellow
                    )
                )
            }
            5 -> {
                binding.mapTypeName.setBackgroundColor(
                    ActivityCompat.getColor(
                        mContext,
                        R.color.cInActive
                    )
                )
            }
            6 -> {
                binding.mapTypeName.setBackgroundColor(
                    ActivityCompat.getColor(
                        mContext,
                        R.color.piegreen
                    )
                )
            }
        }
        // Storing the binding as the root's tag lets the safe cast at the top of getView reuse it
        // on a later pass.
        binding.root.tag = binding
        return binding.root
    }

    /**
     * The passed list is kept by reference, not copied, so later changes the caller makes to it
     * show up in this adapter.
     */
    fun addData(alMapType: ArrayList<String>) {
        this.mapType = alMapType
        notifyDataSetChanged()
    }

}
