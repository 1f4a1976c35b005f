/*
 * Shows the items of one search-filter section as RecyclerView rows and reports each user action
 * on them to a listener as a FilterItemAction that carries the section position. Every row in one
 * adapter uses the same layout, picked from the section's type string, not from the viewType
 * argument. Each holder reads its item by absoluteAdapterPosition and shows its selected state
 * from userInputValue, which is read at bind time, so selections only show after rows are rebound.
 * The row count is capped at visibleCount while collapsed; setDefaultDisplayRowCount and
 * setFilterModuleExpandOrCollapse change that cap and send the matching insert and remove
 * notifications. Nested pill rows get child adapters that are cached per position.
 */
package com.dradadex.projectx.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowSearchFilterSectionImagepillBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionNestedPillBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionPillBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionRangeBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionToggleBinding
import com.dradadex.projectx.model.V2SearchFilterItem
import com.dradadex.projectx.model.V2SearchFilterSection
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setColorStateList
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * sectionPosition is passed unchanged in every action, while the row position passed with it is
 * the index within this section's items.
 */
class V2SearchFilterItemAdapter(
    private val sectionPosition: Int,
    val lifecycleScope: LifecycleCoroutineScope,
    private var v2SearchFilterSection: V2SearchFilterSection?,
    private val listener: V2SearchFilterItemListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constant names are matched against the section's type string through name, so a type of
     * "nested_pill" selects the nested pill layout and any other string gives an empty view.
     */
    enum class SearchFilterType {
        toggle, range, pill, image_pill, nested_pill;
    }

    /**
     * Set from the parent in onCreateViewHolder and read later by the nested pill grid and the
     * image pill width, so it stays null until the first holder is created.
     */
    private var ctx: Context? = null
    /**
     * Row cap used while collapsed; it is two unless setDefaultDisplayRowCount changes it.
     */
    private var visibleCount: Int = 2
    /**
     * null means the section was never toggled and counts as collapsed, both in getItemCount and
     * in the flip in setFilterModuleExpandOrCollapse.
     */
    var isShowMoreExpanded: Boolean? = null
    private val tag: String = V2SearchFilterItemAdapter::class.java.simpleName

    /**
     * Keyed by filter key. The range rows read a value as "lower~upper", the pill rows as
     * comma-separated titles, and the toggle rows only check whether the key is present.
     */
    var userInputValue: ArrayMap<String, String>? = null     // 目前選取的值。

    // 依位置快取 nested pill 的子 adapter
    private var nestedPillAdapterMap: ArrayMap<Int, NestedPillChildItemAdapter> = ArrayMap<Int, NestedPillChildItemAdapter>()

    /**
     * Returns the cached child adapter for pos, or creates one from the item at pos (null if pos
     * is out of range). userInputValue and listener are used only on creation, so later calls get
     * the first adapter with its original map and listener.
     */
    private fun getNestedPillAdapterMapBy(sectionPosition: Int, pos: Int, userInputValue: ArrayMap<String, String>? = null, listener: V2SearchFilterItemListener?): NestedPillChildItemAdapter? {
        // A key mapped to null is handled like a missing key and gets a new adapter.
        if (!nestedPillAdapterMap.containsKey(pos) || nestedPillAdapterMap[pos] == null) {
            // create a new nestedPill child item adapter and cache in map if not exists
            nestedPillAdapterMap[pos] = NestedPillChildItemAdapter(
                sectionPosition,
                pos,
                lifecycleScope,
                v2SearchFilterSection?.items?.getOrNull(pos),
                listener,
                userInputValue
            )
        }

        return nestedPillAdapterMap[pos]
    }

    /**
     * With 5 items and visibleCount 2, a collapsed section shows 2 rows and an expanded one shows
     * 5. A visibleCount of 0 or 7 falls outside 1..5, so all 5 show even while collapsed.
     */
    override fun getItemCount(): Int {
        val datasetCount: Int = v2SearchFilterSection?.items?.size ?: 0
        return if (isShowMoreExpanded != true && visibleCount in 1..datasetCount) visibleCount else datasetCount
    }

    /**
     * position is not used; each holder reads absoluteAdapterPosition itself and gets the shared
     * scope and listener. EmptyViewHolder falls into the else branch and binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when(holder) {
            is NewSearchFilterToggleViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }
            is NewSearchFilterRangeViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }
            is NewSearchFilterPillViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }
            is NewSearchFilterNestedPillViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }
            is NewSearchFilterImagePillViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }
            else -> {}
        }
    }

    /**
     * viewType is only logged; the section type decides the layout, so every holder this adapter
     * creates is of the same class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ctx = parent.context
        XLog.i(tag, "onCreateViewHolder: newSearchFilter?.items?.size=${v2SearchFilterSection?.items?.size}, viewType=$viewType")

        // A null section or type becomes the string "null", which matches no constant and gives
        // the empty view.
        return when("${v2SearchFilterSection?.type}") {
            SearchFilterType.toggle.name -> {
                val binding = RowSearchFilterSectionToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewSearchFilterToggleViewHolder(binding)
            }

            SearchFilterType.range.name -> {
                val binding = RowSearchFilterSectionRangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewSearchFilterRangeViewHolder(binding)
            }

            SearchFilterType.pill.name -> {
                val binding = RowSearchFilterSectionPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewSearchFilterPillViewHolder(binding)
            }

            SearchFilterType.nested_pill.name -> {
                val binding = RowSearchFilterSectionNestedPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewSearchFilterNestedPillViewHolder(binding)
            }

            SearchFilterType.image_pill.name -> {
                val binding = RowSearchFilterSectionImagepillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewSearchFilterImagePillViewHolder(binding)
            }

            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Holds a bare View with no content, used when the section type is not recognised.
     */
    inner class EmptyViewHolder(val v: View) : RecyclerView.ViewHolder(v)

    inner class NewSearchFilterToggleViewHolder(val binding: RowSearchFilterSectionToggleBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            // The position is captured at bind time, and the callbacks below report this value
            // until the row is bound again.
            val mPosition = absoluteAdapterPosition
            val item = v2SearchFilterSection?.items?.getOrNull(mPosition)
            binding.titleTv.text = item?.title
            binding.subTitleTv.text = item?.subtitle
            binding.titleTv.setVisibleOrGone(!(item?.title.isNullOrEmpty()))
            binding.subTitleTv.setVisibleOrGone(!(item?.subtitle.isNullOrEmpty()))

            XLog.d(tag, "NewSearchFilterToggleViewHolder, item.key=${item?.key}, userInputValue=$userInputValue")
            // A toggle is on whenever its key is present in the selected values; the stored value
            // itself is not read. The previous bind's listener is dropped first, so setting the
            // state reports no toggle.
            binding.toggleSw.setOnCheckedChangeListener(null)
            binding.toggleSw.isChecked = userInputValue?.containsKey(item?.key) ?: false
            // The new checked state is not passed; the action carries the key, group key, title
            // and tracking key, and the listener works out the change itself.
            binding.toggleSw.setOnCheckedChangeListener { v, _ ->
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnToggleItemClicked(sectionPosition,
                    mPosition, SearchFilterType.toggle, item?.key, v2SearchFilterSection?.barGroupKey,
                    item?.title, item?.trackingKey))

                v.context.hideSoftKeyboard(v.applicationWindowToken)
            }

            // 點擊標題區也會切換 toggle
            binding.sectionTitleLayout.setOnClickListener {
                // Flipping the switch here runs its change listener, so a tap on the title reports
                // the same action as a tap on the switch.
                binding.toggleSw.isChecked = !binding.toggleSw.isChecked
            }
            // A tap anywhere else in the row starts a search and hides the keyboard instead of
            // changing the toggle.
            itemView.setOnClickListener {
                XLog.d(tag, "NewSearchFilterToggleViewHolder, mPosition=$mPosition, itemView.setOnClickListener")
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                it.context.hideSoftKeyboard(it.applicationWindowToken)
            }
        }
    }

    inner class NewSearchFilterRangeViewHolder(val binding: RowSearchFilterSectionRangeBinding) : RecyclerView.ViewHolder(binding.root) {

        // The watchers of the last bind, removed before the next bind sets the fields' text.
        private var lowerTextWatcher: TextWatcher? = null
        private var upperTextWatcher: TextWatcher? = null

        // rangeUserInputValue 以波浪號分隔上下限
        // 這裡是取下限
        private fun getLowerEditTextValue(userInputValue: ArrayMap<String, String>?, rangeKey: String?): String {
            // For a stored value "100~500" the lower bound is "100". An empty value splits to [""]
            // and gives "", and "~500" also gives "".
            val rangeLowerEditText: String
            // A blank key is never looked up and leaves the field empty.
            if (rangeKey.isNullOrBlank()) return ""
            val rangeUserInputValue = userInputValue?.get(rangeKey)?.let { it } ?: ""
            rangeLowerEditText = rangeUserInputValue.split("~").let { list ->
                if (list.isEmpty()) ""
                else list[0]
            }

            XLog.d("NewSearchFilterRangeViewHolder", "getLowerEditTextValue, rangeUserInputValue=$rangeUserInputValue, rangeLowerEditText=$rangeLowerEditText")
            return rangeLowerEditText
        }

        // rangeUserInputValue 以波浪號分隔上下限
        // 這裡是取上限
        private fun getUpperEditTextValue(userInputValue: ArrayMap<String, String>?, rangeKey: String?): String {
            // "100~500" gives "500", while "100" splits to one element and "100~" gives an empty
            // second element, so both give "".
            val rangeUpperEditText: String
            if (rangeKey.isNullOrBlank()) return ""
            val rangeUserInputValue = userInputValue?.get(rangeKey)?.let { it } ?: ""
            rangeUpperEditText = rangeUserInputValue.split("~").let { list ->
                if (list.size > 1) list[1]
                else ""
            }

            XLog.d("NewSearchFilterRangeViewHolder", "getUpperEditTextValue, rangeUserInputValue=$rangeUserInputValue, rangeUpperEditText=$rangeUpperEditText")
            return rangeUpperEditText
        }

        @SuppressLint("NotifyDataSetChanged")
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            val mPosition = absoluteAdapterPosition
            val item = v2SearchFilterSection?.items?.getOrNull(mPosition)
            val key = item?.key
            val barGroupKey = item?.barGroupKey

            XLog.v("NewSearchFilterRangeViewHolder", "bindView, userInputValue=$userInputValue")
            binding.searchFilterRangeEditTextLower.removeTextChangedListener(lowerTextWatcher)
            binding.searchFilterRangeEditTextUpper.removeTextChangedListener(upperTextWatcher)
            binding.searchFilterRangeEditTextLower.hint = item?.minPlaceholder
            // With no selection map, setText receives null and the field shows no text.
            binding.searchFilterRangeEditTextLower.setText(userInputValue?.let { userInputValue -> getLowerEditTextValue(userInputValue, key) })
            // If the field still had focus from an earlier bind, clearing it runs that bind's
            // focus listener, because the new one is set on the next line.
            binding.searchFilterRangeEditTextLower.clearFocus()
            binding.searchFilterRangeEditTextLower.setOnFocusChangeListener { v, hasFocus ->
                XLog.i("NewSearchFilterRangeViewHolder",
                    "setOnFocusChangeListener, Lower, hasFocus=$hasFocus, 輸入下限值後的結果=${binding.searchFilterRangeEditTextLower.text}")
                // Gaining focus tells the listener which bound is being edited (true for the lower
                // one); losing focus starts a search.
                if (hasFocus) {
                    listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnRangeEditTextClicked(sectionPosition, true))
                }
                else {
                    listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                }
            }
            lowerTextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Both watchers send the current text of both fields, so the listener always
                    // gets the full pair. For example, typing "1" in the lower field while the
                    // upper field shows "500" sends "1" and "500".
                    listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnRangeTextChanged(
                        sectionPosition, mPosition, SearchFilterType.range, key, barGroupKey,
                        binding.searchFilterRangeEditTextLower.text?.toString(), binding.searchFilterRangeEditTextUpper.text?.toString(), item?.trackingKey))
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            }
            binding.searchFilterRangeEditTextLower.addTextChangedListener(lowerTextWatcher)
            // Returning false does not consume the action, so the keyboard's default handling
            // still runs after focus is cleared.
            binding.searchFilterRangeEditTextLower.setOnEditorActionListener { v, actionId, event ->
                XLog.e("NewSearchFilterRangeViewHolder", "setOnEditorActionListener,0 actionId=$actionId , event=${event?.action}")
                v.clearFocus()
                false
            }

            binding.searchFilterRangeEditTextUpper.hint = item?.maxPlaceholder
            binding.searchFilterRangeEditTextUpper.setText(userInputValue?.let { userInputValue -> getUpperEditTextValue(userInputValue, key) })
            binding.searchFilterRangeEditTextUpper.clearFocus()
            binding.searchFilterRangeEditTextUpper.setOnFocusChangeListener { v, hasFocus ->
                XLog.i("NewSearchFilterRangeViewHolder",
                    "setOnFocusChangeListener, Upper, hasFocus=$hasFocus, 輸入上限值後的結果=${binding.searchFilterRangeEditTextUpper.text}")
                if (hasFocus) {
                    listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnRangeEditTextClicked(sectionPosition, false))
                }
                else {
                    listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                }
            }
            upperTextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnRangeTextChanged(
                        sectionPosition, mPosition, SearchFilterType.range, key, barGroupKey,
                        binding.searchFilterRangeEditTextLower.text?.toString(), binding.searchFilterRangeEditTextUpper.text?.toString(), item?.trackingKey))
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            }
            binding.searchFilterRangeEditTextUpper.addTextChangedListener(upperTextWatcher)
            binding.searchFilterRangeEditTextUpper.setOnEditorActionListener { v, actionId, event ->
                XLog.e("NewSearchFilterRangeViewHolder", "setOnEditorActionListener,1 actionId=$actionId , event=${event?.action}")

                // Only the upper field reports the keyboard action button, passing the edited
                // view; the lower field only clears its focus.
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnRangeKeyboardButtonClicked(
                    sectionPosition, mPosition, key, v, true))

                v.clearFocus()
                false
            }

            // A tap on the row outside the fields starts a search and hides the keyboard.
            itemView.setOnClickListener {
                XLog.d(tag, "NewSearchFilterRangeViewHolder, mPosition=$mPosition, itemView.setOnClickListener")
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                it.context.hideSoftKeyboard(it.applicationWindowToken)
            }
        }
    }

    inner class NewSearchFilterPillViewHolder(val binding: RowSearchFilterSectionPillBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One params object per holder is reused on every bind. Column counts other than 1, 2 or 3
         * leave the margins from the last bind in place.
         */
        private val lp: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        @SuppressLint("NotifyDataSetChanged")
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener? = null) {
            val mPosition = absoluteAdapterPosition
            val item = v2SearchFilterSection?.items?.getOrNull(mPosition)
            binding.searchFilterPillTitleTv.text = item?.title
            binding.searchFilterPillSubtitleTv.text = item?.subtitle
            binding.searchFilterPillTitleTv.setVisibleOrGone(!(item?.title?.isNullOrEmpty() ?: true))
            binding.searchFilterPillSubtitleTv.setVisibleOrGone(!(item?.subtitle?.isNullOrEmpty() ?: true))

            when (v2SearchFilterSection?.columns) {
                // In two columns, even positions form the left column and get a 12dp right gap:
                // position 0 gets 12dp and position 1 gets 0.
                2 -> lp.setMargins(0, Utils.dpToPx(6), if (mPosition%2 == 0) Utils.dpToPx(12) else 0, Utils.dpToPx(6))
                3 -> {
                    XLog.d(tag, "NewSearchFilterPillViewHolder, mPosition=$mPosition, title=${item?.title}")
                    // In three columns, positions 2, 5, 8 and so on end a row and get no right
                    // margin.
                    if ((mPosition+1)%3 == 0) {
                        lp.setMargins(0, Utils.dpToPx(6), 0, Utils.dpToPx(6))
                    }
                    else {
                        lp.setMargins(0, Utils.dpToPx(6), Utils.dpToPx(12), Utils.dpToPx(6))
                    }
                }
                1 -> lp.setMargins(0, Utils.dpToPx(6), 0, Utils.dpToPx(6))
            }
            binding.root.layoutParams = lp

            binding.root.setColorStateList(v2SearchFilterSection?.bgColor, "#FEECEA")
            binding.searchFilterPillTitleTv.setColorStateList(v2SearchFilterSection?.titleColor, "#3B3B3B")
            binding.searchFilterPillSubtitleTv.setColorStateList(v2SearchFilterSection?.subtitleColor, "#CEA553")

            XLog.d(tag, "NewSearchFilterPillViewHolder, userInputValue=$userInputValue, title=${item?.title}, key=${v2SearchFilterSection?.key}")
            // The pill is active when its title is one of the comma-separated values stored under
            // the section key. With "A,B" stored, title "B" is active, but with "AB" stored it is
            // not. Pills use the section key, while toggles use the item key.
            binding.root.isActivated = userInputValue?.let {
                userInputValue ->
                userInputValue.containsKey(v2SearchFilterSection?.key) && !item?.title.isNullOrBlank() && (userInputValue[v2SearchFilterSection?.key]?.split(",").let { split -> split?.contains(item?.title) ?: false })
            } ?: false

            // The listener is told first and then the view flips its own activated state;
            // userInputValue is not changed here.
            binding.root.setOnClickListener {
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnPillItemClicked(sectionPosition,
                    mPosition, SearchFilterType.pill, v2SearchFilterSection?.key, v2SearchFilterSection?.barGroupKey,
                    item?.title, v2SearchFilterSection?.trackingKey))

                it.isActivated = !it.isActivated
                if (it.context != null) {
                    it.context.hideSoftKeyboard(it.applicationWindowToken)
                }
            }
        }
    }

    inner class NewSearchFilterNestedPillViewHolder(val binding: RowSearchFilterSectionNestedPillBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * True when any child title is found in the comma-separated list stored under the parent
         * item's key. Blank child titles are skipped, and a missing key gives false.
         */
        private fun isContainsNestedChildTitle(userInputValue: ArrayMap<String, String>?, item: V2SearchFilterItem?, scope: LifecycleCoroutineScope? = null): Boolean {
            item?.items?.forEach {
                if (!it.title.isNullOrBlank() && userInputValue?.containsKey(item.key) == true) {
                    if ((userInputValue[item.key]?.split(",")?.contains(it.title)) == true) {
                        return true
                    }
                }
            }
            return false
        }

        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            val mPosition = absoluteAdapterPosition
            val item = v2SearchFilterSection?.items?.getOrNull(mPosition)
            binding.searchFilterNestedPillTitleTv.text = item?.title
            XLog.v(tag, "NewSearchFilterNestedPillViewHolder, userInputValue=$userInputValue")
            // The adapter comes from the per-position cache, so its expanded state lasts across
            // rebinds and recycling of this row.
            val nestedPillAdapter: NestedPillChildItemAdapter? = getNestedPillAdapterMapBy(sectionPosition, mPosition, userInputValue, listener)
            binding.searchFilterNestedPillRv.apply {
                // A new grid is built on each bind with the item's own column count, or one column
                // if none is set.
                layoutManager = GridLayoutManager(ctx, item?.columns ?: 1)
                adapter = nestedPillAdapter
            }

            // isExpanded is null only before the first bind of this position, and then the row
            // opens if one of its children is selected. Later binds keep whatever state the user
            // chose.
            if ( nestedPillAdapter?.isExpanded == null && nestedPillAdapter != null) {
                nestedPillAdapter.isExpanded = userInputValue?.let { isContainsNestedChildTitle(it, item, mLifecycleScope) } ?: false
            }
            binding.searchFilterNestedPillRv.setVisibleOrGone(nestedPillAdapter?.isExpanded ?: false)
            binding.searchFilterNestedPillIconIv.rotation = if (nestedPillAdapter?.isExpanded == true) 180f else 0f
            // The header tap flips the cached state, turns the arrow to 180° when open, shows or
            // hides the child list, and then reports the tap.
            binding.root.setOnClickListener {
                nestedPillAdapter?.apply {
                    nestedPillAdapter.isExpanded = !(nestedPillAdapter.isExpanded ?: false)
                }
                binding.searchFilterNestedPillIconIv.rotation = if (nestedPillAdapter?.isExpanded == true) 180f else 0f
                binding.searchFilterNestedPillRv.setVisibleOrGone(nestedPillAdapter?.isExpanded ?: false)
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnNestedPilledHeaderClicked(sectionPosition,
                    mPosition, SearchFilterType.nested_pill))
            }
        }
    }

    inner class NewSearchFilterImagePillViewHolder(val binding: RowSearchFilterSectionImagepillBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            val mPosition = absoluteAdapterPosition
            val item = v2SearchFilterSection?.items?.getOrNull(mPosition)

            // The image and text are only set when non-blank, so a recycled holder may keep old
            // content, but the visibility calls below hide those views.
            if (!item?.imageUrl.isNullOrBlank()) {
                binding.searchFilterPillImageIv.setCornerRadius(8, 8, 8, 8)
                binding.searchFilterPillImageIv.setPath(item?.imageUrl, binding.searchFilterPillImageIv.context)
            }
            if (!item?.title.isNullOrBlank()) binding.searchFilterPillTitleTv.text = item?.title
            if (!item?.subtitle.isNullOrBlank()) binding.searchFilterPillSubtitleTv.text = item?.subtitle

            binding.searchFilterPillImageIv.setVisibleOrGone(!item?.imageUrl.isNullOrBlank())
            binding.searchFilterPillTitleTv.setVisibleOrGone(!item?.title.isNullOrBlank())
            binding.searchFilterPillSubtitleTv.setVisibleOrGone(!item?.subtitle.isNullOrBlank())

            // Four cells share the screen width after 32dp and 63dp are taken off. On a 1080px
            // screen where those come to 96px and 189px, that is (1080-96-189)/4 = 198px. With no
            // "Width" entry the width is -1, the value of MATCH_PARENT.
            val cellWidth = ctx.getScreenPixelsSize()["Width"]?.let { size -> (size-Utils.dpToPx(32)-Utils.dpToPx(63))/4 } ?: -1
            val margin = RecyclerView.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Positions 3, 7, 11 and so on end a row of four and get no right margin; the others
            // get 21dp.
            val x: Int = (mPosition+1)%4
            if (x == 0) {
                margin.setMargins(0, Utils.dpToPx(6), 0, Utils.dpToPx(6))
            }
            else {
                margin.setMargins(0, Utils.dpToPx(6), Utils.dpToPx(21), Utils.dpToPx(6))
            }
            binding.root.layoutParams = margin

            // Same test as the pill rows: the item title must be in the comma-separated value
            // under the section key.
            binding.root.isActivated = userInputValue?.let {
                userInputValue ->
                userInputValue.containsKey(v2SearchFilterSection?.key) && !item?.title.isNullOrBlank() && (userInputValue[v2SearchFilterSection?.key]?.split(",").let { it?.contains(item?.title) ?: false })
            } ?: false

            // Unlike the pill rows, the view flips its own state before the listener is told.
            binding.root.setOnClickListener {
                it.isActivated = !it.isActivated
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnImagePillItemClicked(sectionPosition,
                    mPosition, SearchFilterType.image_pill, v2SearchFilterSection?.key, v2SearchFilterSection?.barGroupKey,
                    item?.title, v2SearchFilterSection?.trackingKey))

                it.context.hideSoftKeyboard(it.applicationWindowToken)
            }
        }
    }

    /**
     * With 6 items, collapsed, and a count going from 2 to 4, rows 0–1 are reported changed and 2
     * rows are inserted at 2. A count of 0 falls outside 1..6, so itemCount becomes 6 and 4 rows
     * are inserted. While expanded, itemCount does not change, so the insert or remove is empty.
     */
    fun setDefaultDisplayRowCount(defaultDisplayRowCount: Int) {
        // This must be read before visibleCount changes, because itemCount is derived from it.
        val oldCount = itemCount
        visibleCount = defaultDisplayRowCount

        val datasetCount: Int = v2SearchFilterSection?.items?.size ?: 0
        XLog.d(tag, "setDefaultDisplayRowCount, defaultDisplayRowCount=$defaultDisplayRowCount, itemCount=$itemCount, datasetCount=$datasetCount")

        // This changes only the collapsed row count. The rows kept are reported as changed, the
        // rows it adds as inserted and the rows it drops as removed.
        notifyItemRangeChanged(0, minOf(oldCount, itemCount))
        if (itemCount > oldCount) notifyItemRangeInserted(oldCount, itemCount - oldCount) else notifyItemRangeRemoved(itemCount, oldCount - itemCount)
    }

    /**
     * With 6 items and visibleCount 2, expanding inserts 4 rows at position 2, and collapsing
     * removes 4 rows starting at position 2.
     */
    fun setFilterModuleExpandOrCollapse() {
        // 目前的狀態
        XLog.d(tag, "setFilterModuleExpandOrCollapse, isExpanded=$isShowMoreExpanded, visibleDataset.size=${v2SearchFilterSection?.items?.size}")

        // 更新成新狀態
        val oldCount = itemCount
        // A never-toggled section (null) becomes expanded on the first call.
        isShowMoreExpanded = !(isShowMoreExpanded ?: false)
        val visibleSize: Int = v2SearchFilterSection?.items?.size ?: 0
        // The rows past the collapsed count up to the full item count are inserted on expand and
        // removed on collapse.
        if (isShowMoreExpanded == true) notifyItemRangeInserted(oldCount, visibleSize - oldCount) else notifyItemRangeRemoved(itemCount, visibleSize - itemCount)
    }

}
