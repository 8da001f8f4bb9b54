/*
 * HomeAdapter draws the home screen as a vertical list of sections, where each item is a
 * CarouselContainer holding a carousel descriptor and a list of entries. getItemViewType turns the
 * carousel's type, or else its subtype, into an integer, and onCreateViewHolder turns that integer
 * back into a holder class. Those numbers must stay in step between the two methods. Each holder
 * sets up its inner RecyclerView, web view and click listeners once in init. onBindViewHolder then
 * picks its branch by holder class, and most branches build a new nested ListAdapter for the row's
 * entries. The adapter-level isLoggedInUser flag is read during binding and changes what a
 * services row shows.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.model.HomeDirectory
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.model.isRtl
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewDecorationForAllSides
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewHorizontalAndBottomSpaceItemDecoration
import ae.mitevel.dari.commons.ui.recyclerview.StartEndExtraSpaceDecorator
import ae.mitevel.dari.commons.views.gallery.GalleryViewClickListener
import ae.mitevel.dari.commons.views.home.BrokerAdapter
import ae.mitevel.dari.commons.views.home.GuestServiceViewHolder
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.core.local.entity.AbuDhabiLawsData
import ae.mitevel.dari.core.local.entity.DariOfficesAndAtYourPlaceData
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.MarketData
import ae.mitevel.dari.core.local.entity.PowerBIMarketData
import ae.mitevel.dari.core.local.entity.home.CarouselSubType
import ae.mitevel.dari.core.local.entity.home.CarouselType
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.remote.response.LatestNewsResponse
import ae.mitevel.dari.features.home.R
import ae.mitevel.dari.features.home.databinding.AbuDhabiLawsLayoutBinding
import ae.mitevel.dari.features.home.databinding.DariOfficesAndAtYourPlaceLayoutBinding
import ae.mitevel.dari.features.home.databinding.GuestHeaderBinding
import ae.mitevel.dari.features.home.databinding.HomeContainerLayoutBinding
import ae.mitevel.dari.features.home.databinding.HomeWebViewContainerBinding
import ae.mitevel.dari.features.home.databinding.MarketDataLayoutBinding
import ae.mitevel.dari.features.home.databinding.RowProjectsBinding
import ae.mitevel.dari.features.home.model.CarouselContainer
import ae.mitevel.dari.features.home.model.HomeContainer
import ae.mitevel.dari.features.payment.adpay.FragmentAdPayTouchListener

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat

/**
 * Diffing of the outer list is delegated to BaseListAdapter through the two HomeContainer
 * callbacks. The same callback instance is passed to every holder created here and to every nested
 * adapter built during binding.
 */
class HomeAdapter(val callback: HomeItemsAdapterCallback) : BaseListAdapter<HomeContainer>(HomeContainerItemCallback, HomeContainerContentCallback) {

    /**
     * This is a plain field with no setter logic, so rows that are already bound keep their old
     * view-all visibility until they are bound again.
     */
    var isLoggedInUser : Boolean = false
    companion object {}

    /**
     * Every item must be a CarouselContainer, or the cast below throws. A known carousel type
     * decides the number directly, and any other type falls back to the subtype. For example, a
     * static carousel with subtype LATEST_NEWS yields 7. onCreateViewHolder has no case for 7, so
     * it becomes a HomeCarouselViewHolder with variant 7 and gets the generic horizontal layout.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position).run {
            this as CarouselContainer
            CarouselType.getType(carousel.carouselType).let {
                return when(it){
                    CarouselType.PROPERTIES -> 0
                    CarouselType.PROJECT -> 4
                    CarouselType.PROFESSION -> 2
                    CarouselType.SERVICES -> 1
                    else -> {
                        when(CarouselSubType.getType(carousel.carouselSubType)){
                            CarouselSubType.MARKET_DATA -> 12
                            CarouselSubType.ABU_DHABI_LAWS -> 14
                            CarouselSubType.DARI_OFFICES_AND_AT_YOUR_PLACE -> 15
                            CarouselSubType.GUEST_TOP_BANNER -> 6
                            CarouselSubType.EXPLORE_SERVICES -> 8
                            CarouselSubType.LATEST_NEWS -> 7
                            CarouselSubType.DISCOVER_DIRECTORY -> 16
                            else -> 5
                        }
                    }
                }
            }
        }
    }

    /**
     * The branch is chosen by holder class rather than by view type. The guest banner, guest
     * service and discover directory holders match no branch, so binding does nothing for them and
     * their content comes only from their layouts and init blocks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeCarouselViewHolder -> {
                val item = getItem(position) as CarouselContainer
                // Inside binding.run, the binding's own members would resolve before the adapter's
                // members. A local variable takes priority over both, so this copy pins the
                // adapter's value.
                val isLoggedInUser=isLoggedInUser
                holder.binding.run {
                    setItem(item.carousel)
                    val carouselType = CarouselType.getType(item.carousel.carouselType)
                    val carouselSubType = CarouselSubType.getType(item.carousel.carouselSubType)
                    val context=root.context
                    // Holders are recycled, and a latest-news row paints its background white
                    // further down. Resetting the background to light grey here stops that white
                    // from carrying over into a different carousel.
                    root.setBackgroundColor(ContextCompat.getColor(context, R.color.newGreyLight))

                    // The view-all link is hidden only for a guest looking at a services carousel.
                    // The properties branch below hides it again in every case.
                    TVViewAll.setVisible(isLoggedInUser || carouselType != CarouselType.SERVICES)

                    tvSubTitle.setVisible(carouselType in listOf(CarouselType.PROFESSION,CarouselType.PROJECT))
                    // The label depends first on the carousel type and then on the subtype. A
                    // profession row reads "your professions", and a static latest-news row reads
                    // the news see-more text.
                    TVViewAll.text = when {
                        carouselType == CarouselType.PROFESSION -> context.getString(R.string.your_professions)
                        carouselType == CarouselType.PROJECT -> context.getString(R.string.your_projects)
                        carouselSubType == CarouselSubType.LATEST_NEWS -> context.getString(R.string.news_plus_see_more)
                        else -> context.getString(R.string.view_all)
                    }

                    // The integer tells the shared listener class which control fired: 0 for next,
                    // 1 for previous, and 2 for the view-all listener set in the holder's init.
                    // New listener objects are created on every bind.
                    IVNext.setOnClickListener(HomeCarouselClickListener(this,holder,0))
                    IVPrevious.setOnClickListener(HomeCarouselClickListener(this,holder,1))
                    // Only properties carousels append the server total to the title. For example,
                    // the name "Villas" with totalCount 42 becomes "Villas (42)". The subtitle is
                    // left alone for properties because it is hidden for that type anyway.
                    if (carouselType!=CarouselType.PROPERTIES){
                        TVTitle.text=item.carousel.name
                         tvSubTitle.text=item.carousel.description
                    }else{
                        TVTitle.text=item.carousel.name+" (${item.carousel.totalCount})"
                    }
                    val callBack = holder.callback
                    val adapter: ListAdapter<*, *>?
                    when (carouselType) {
                        CarouselType.PROPERTIES -> {
                            // The first argument tells PropertyAdapter whether the server holds
                            // more properties than were delivered. For example, totalCount 42
                            // against 10 items gives true, and 10 against 10 gives false.
                            adapter = PropertyAdapter(item.carousel.totalCount > (item.list?.size ?: 0),callBack, HomeCarouselPropertyListener(holder, item.carousel)).also {
                                it.submitList(item.list as List<Property>)
                            }
                            TVViewAll.setVisible(false)
                            // The next arrow appears only when there are at least two properties
                            // to page to. The previous arrow keeps the hidden state set in init.
                            IVNext.setVisible(item.list.size>1)
                            root.setBackgroundColor(ContextCompat.getColor(context, R.color.newGreyLight))
                        }

                        CarouselType.PROFESSION -> {
                            adapter = BrokerAdapter(onClick = HomeCarouselBrokerListener(holder)).also {
                                it.submitList(item.list as List<Profession>)
                            }
                            root.setBackgroundColor(ContextCompat.getColor(context, R.color.newGreyLight))
                        }


                        CarouselType.SERVICES -> {
                            adapter = ServiceAdapter(callBack).also {
                                it.submitList(item.list as List<Service>)
                            }
                            root.setBackgroundColor(ContextCompat.getColor(context, R.color.newGreyLight))
                        }

                        CarouselType.PROJECT -> {
                            adapter = ProjectAdapter(callBack).also {
                                it.submitList(item.list as List<Project>)
                            }
                            root.setBackgroundColor(ContextCompat.getColor(context, R.color.newGreyLight))
                        }

                        // Static carousels get a nested adapter only for the directory and
                        // latest-news subtypes. Any other subtype returns here, before the inner
                        // adapter is attached and before executePendingBindings runs.
                        CarouselType.STATIC -> {
                            when (carouselSubType) {
                                CarouselSubType.DIRECTORY -> {
                                    adapter = DirectoryAdapter(callBack).also {
                                        it.submitList(item.list as List<HomeDirectory>)
                                    }
                                }

                                CarouselSubType.LATEST_NEWS -> {
                                    root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                                    adapter = LatestNewsAdapter(callBack).also {
                                        it.submitList(item.list as List<LatestNewsResponse>)
                                    }
                                }

                                else -> return
                            }

                        }

                        else -> return
                    }

                    // A new nested adapter is built and attached on every bind, replacing whatever
                    // adapter the recycled holder carried.
                    RVItem.adapter = adapter

                    // Forces the data-binding expressions that depend on setItem to apply now, so
                    // the row is measured with this item's values rather than with those of a
                    // previous bind.
                    executePendingBindings()
                }
            }
            is HomeAdapter.WebViewVH->{
                // The first entry must be a PowerBIMarketData. An empty list throws on get(0), and
                // an entry of another type fails the cast.
                val item= getItem(position)as CarouselContainer
                holder.binding.run {
                    setItem(item.carousel)
                    val view=item.list.get(0) as PowerBIMarketData
                    val url = view.url
                    webView.loadUrl(url)

                }
            }

            is HomeAdapter.MarketDataViewHolder -> {
                val item= getItem(position)as CarouselContainer
                val binding=holder.binding
                binding.run {

                    setItem(item.carousel)
//webview
                    webView.webViewClient= MarketDataWebViewClient()
                    // The touch listener gets code 1 here and code 2 in WebViewVH. Click and focus
                    // are turned off so the web view does not take focus inside the scrolling
                    // list.
                    webView.setOnTouchListener(FragmentAdPayTouchListener(1))
                    webView.isClickable=false
                    webView.isFocusable=false
                    webView.isFocusableInTouchMode = false
                    // The chart URL is taken from the first market entry, so the list must not be
                    // empty.
                    webView.loadUrl((item.list[0] as MarketData).url)
//monthly / weekly data
                    MarketDataAdapter(holder.callback).let {
                        it.submitList(item.list as List<MarketData>)
                        it.isWeekly=true
                        it.notifyItemRangeChanged(0,it.itemCount, true)
                        RVItem.adapter=it
                    }
//update header selection
                    holder.updateHeaderSelection((true))
//last update time
                    lastUpdatedDate.text = holder.itemView.context.getString(R.string.last_updated_date)

                    // Once the pending bindings have run, the label is filled from the first
                    // entry's asOfDate, formatted by sdf as day/month/year with a 12-hour clock
                    // and an AM/PM marker. A null date or an empty list hides the label instead.
                    executePendingBindings()

                    (item.list.firstOrNull() as MarketData?)?.asOfDate?.let { asOfDate ->
                        lastUpdatedDate.text = holder.itemView.context
                            .getString(R.string.last_updated_date, holder.sdf.format(asOfDate))
                        lastUpdatedDate.typeface = holder.normalTypeface
                        lastUpdatedDate.setVisible(true)
                    } ?: lastUpdatedDate.setVisible(false)
                }

            }
            is HomeAdapter.AbuDhabiLawsViewHolder->{
                // This branch fills the two-column laws grid that was set up in the holder's init
                // with a new adapter for the entries.
                val item= getItem(position) as CarouselContainer

                holder.binding.run {

                    setItem(item.carousel)
                    val recyclerViewAbuDhabiLawsAdapter= AbuDhabiLawsDataAdapter(holder.callback).also {
                        it.submitList(item.list as List<AbuDhabiLawsData>)
                    }

                    RVItem.adapter=recyclerViewAbuDhabiLawsAdapter

                    executePendingBindings()
                }


            }
            is HomeAdapter.DariOfficesAndAtYourPlaceViewHolder->{
                // This branch works like the laws branch but uses the vertical offices list. It
                // builds a new adapter on each bind and relies on init for layout and spacing.
                val item= getItem(position)as CarouselContainer
                holder.binding.run {
                    setItem(item.carousel)
                    val recyclerViewDariOfficesAndAtYourPlaceAdapter= DariOfficesAndAtYourPlaceDataAdapter(holder.callback).also {
                        it.submitList(item.list as List<DariOfficesAndAtYourPlaceData>)
                    }
                    RVItem.adapter=recyclerViewDariOfficesAndAtYourPlaceAdapter

                    executePendingBindings()
                }


            }

        }
    }

    /**
     * Each special number must match the value getItemViewType returns for it. Every other number,
     * such as 0, 1, 2, 4, 5 or 7, goes to HomeCarouselViewHolder, with the number passed on as its
     * layout variant. The market, laws and offices holders inflate without a parent, so their
     * root's XML layout parameters are not applied and RecyclerView gives them its layout
     * manager's defaults instead.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            6 -> GuestTopBannerViewHolder(inflater, parent, callback)
            8 -> GuestServiceViewHolder(inflater, parent, callback)
            12 -> MarketDataViewHolder(inflater, callback)
            15 -> DariOfficesAndAtYourPlaceViewHolder(inflater, callback)
            14 -> AbuDhabiLawsViewHolder(inflater, callback)
            16 -> DiscoverDirectoryViewHolder(inflater, parent, callback)
            else -> HomeCarouselViewHolder(inflater, parent, callback, viewType)
        }
    }

    /**
     * The variant is the outer view type. It fixes the inner layout manager, decorations and
     * snapping once at creation, and a holder is reused only for rows of the same view type.
     */
    class HomeCarouselViewHolder(inflater: LayoutInflater, parent: ViewGroup, val callback: HomeItemsAdapterCallback, variant:Int) : BaseViewHolder<HomeContainerLayoutBinding>(
        HomeContainerLayoutBinding.inflate(inflater, parent, false)
    ) {
        /**
         * The code in this class never reads or writes this position. The holder itself is passed
         * to the scroll and click listeners.
         */
        var currentPosition: Int = 0
        init {
           binding.run {
                // Both arrows start hidden, and the elevation draws them above the cards. Binding
                // turns the next arrow on only for properties rows with more than one entry.
                IVNext.setVisible(false)
                IVNext.elevation=27f
                IVPrevious.setVisible(false)
               IVPrevious.elevation=27f
                RVItem.defaultConfigs()
                RVItem.setHasFixedSize(true)
               val space16 =RVItem.resources.getDimensionPixelSize(R.dimen.space16)
                // variant is the view type: 0 = properties, 1 = services
                when(variant){
                    // Properties rows page one card at a time through a PagerSnapHelper. The same
                    // helper is given to the scroll listener together with the list, the holder
                    // and the binding.
                    0->{
                        val layoutManager=LinearLayoutManager(RVItem.context, LinearLayoutManager.HORIZONTAL,false)
                        RVItem.layoutManager = layoutManager
                        RVItem.addItemDecoration(
                            RecyclerViewDecorationForAllSides(
                                space16,
                                space16,
                                space16,
                                0,
                            )
                        )
                        RVItem.setHasFixedSize(true)
                        val helper = PagerSnapHelper()
                        helper.attachToRecyclerView(RVItem)
                        RVItem.addOnScrollListener(HomeCarouselScrollListener(helper,RVItem,this@HomeCarouselViewHolder,this))
                    }

                    // Services rows use a two-row horizontal grid with no snapping.
                    1->{
                        val layoutManager= GridLayoutManager(RVItem.context, 2,RecyclerView.HORIZONTAL,false)
                        RVItem.layoutManager = layoutManager
                        setRecyclerDecorations(RVItem,space16,end = space16,snap = false)
                    }

                    else->{
                        val layoutManager=LinearLayoutManager(RVItem.context, LinearLayoutManager.HORIZONTAL,false)
                        RVItem.layoutManager = layoutManager
                        setRecyclerDecorations(RVItem,space16,end = space16)
                    }
                }



                TVViewAll.setOnClickListener(HomeCarouselClickListener(this,this@HomeCarouselViewHolder, 2))
            }
        }

        /**
         * bottom defaults to top and snap defaults to true. addItemDecoration adds to any
         * decorations already present, so this is called only from init, which keeps the spacing
         * from doubling on rebinds.
         */
        private fun setRecyclerDecorations(
            recyclerView: RecyclerView, top: Int, bottom: Int = top, end: Int = 0, snap: Boolean = true
        ) {
            recyclerView.addItemDecoration(RecyclerViewHorizontalAndBottomSpaceItemDecoration(top, bottom))
            recyclerView.addItemDecoration(StartEndExtraSpaceDecorator(end))
            if (snap) {
                val helper = PagerSnapHelper()
                helper.attachToRecyclerView(recyclerView)
            }
        }
    }

    /**
     * A tap on the root row is forwarded through GalleryViewClickListener to the shared callback.
     */
    class ProjectsViewHolder(inflater: LayoutInflater, parent: ViewGroup, val callback: HomeItemsAdapterCallback) : BaseViewHolder<RowProjectsBinding>(
        RowProjectsBinding.inflate(inflater, parent, false)
    ) {
        init {
            with(binding) {
                root.setOnClickListener(GalleryViewClickListener(callback))
            }
        }
    }



    /**
     * In right-to-left layouts the person image is mirrored with scaleX -1 so it faces the other
     * way. The login link forwards its tap to the callback.
     */
    class GuestTopBannerViewHolder(inflater: LayoutInflater, parent: ViewGroup, val callback: HomeItemsAdapterCallback) :
        BaseViewHolder<GuestHeaderBinding>(GuestHeaderBinding.inflate(inflater, parent, false)) {
        init {
            with(binding) {
                imgPerson.scaleX=if(itemView.isRtl) -1.0f else 1.0f
                TVLogin.setOnClickListener(GalleryViewClickListener(callback))
            }
        }
    }



    /**
     * The fonts, the date formatter, the web view and the grid are set up once here, and binding
     * only loads data and resets the weekly selection.
     */
    class MarketDataViewHolder(inflater: LayoutInflater, val callback: HomeItemsAdapterCallback) : BaseViewHolder<MarketDataLayoutBinding>
        (MarketDataLayoutBinding.inflate(inflater, null, false))
    {
        /**
         * Right-to-left layouts use the hssantral fonts, and others use the helvetica fonts.
         * Medium is the unselected tab weight and black is the selected one.
         */
        val normalTypeface: Typeface? =
            itemView.context?.let {
                ResourcesCompat.getFont(
                    itemView.context,
                    if(itemView.isRtl) R.font.hssantral_compact_medium else R.font.uae_helvetica_medium)
            }

        val boldTypeface: Typeface? =
            itemView.context?.let {
                ResourcesCompat.getFont(
                    itemView.context,
                    if(itemView.isRtl) R.font.hssantral_compact_black else R.font.uae_helvetica_black)
            }
        /**
         * Each holder owns its own formatter, which uses the device's default locale.
         */
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm a")

        init {
            binding.run {
                // JavaScript and DOM storage are turned on for the pages loaded in
                // onBindViewHolder.
                val webSettings: WebSettings =webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.setSafeBrowsingEnabled(false)
                // The layout params object is changed in place before the first layout, giving
                // right-to-left layouts the taller space218 height.
                val webViewParams = webView.layoutParams
                val isRtl =binding.root.isRtl
                if (isRtl){
                    englishLine.setVisible(false)
                    arabicLine.setVisible(true)

                    webViewParams.height =binding.root.resources.getDimensionPixelSize(R.dimen.space218)
                }else{
                    englishLine.setVisible(true)
                    arabicLine.setVisible(false)
                    webViewParams.height =binding.root.resources.getDimensionPixelSize(R.dimen.space207)
                }
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
                // Market figures are laid out in a vertical grid two columns wide.
                RVItem.run {
                    defaultConfigs()
                    val layoutManager = GridLayoutManager(
                        RVItem.context, 2,
                        RecyclerView.VERTICAL, false
                    )
                    RVItem.layoutManager = layoutManager
                    setHasFixedSize(true)
                }
                // The two tab areas share one listener class, with 0 for weekly and 1 for monthly,
                // and each receives both the binding and this holder.
                weeklyClickView.setOnClickListener (HomeAdapterMarketDataClickListener(binding,this@MarketDataViewHolder,
                    0
                ))
                monthlyClickView.setOnClickListener (HomeAdapterMarketDataClickListener(binding,this@MarketDataViewHolder,
                    1
                ))
                TVViewAll.setOnClickListener(GalleryViewClickListener(callback))

            }
        }


        /**
         * Exactly one tab is highlighted at a time. For example, true makes weekly bold with its
         * underline visible, and makes monthly normal with its underline gone.
         */
        fun updateHeaderSelection (isWeekly:Boolean){
            binding.run {
                binding.btnWeekly.typeface=if(isWeekly) boldTypeface else normalTypeface
                binding.weeklyLine.visibility=if(isWeekly) View.VISIBLE else View.GONE
                binding.btnMonthly.typeface=if(!isWeekly) boldTypeface else normalTypeface
                binding.monthlyLine.visibility=if(!isWeekly) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * GridLayoutManager with only a span count is vertical, so the laws appear in two columns. The
     * view-all link forwards its tap to the callback.
     */
    class AbuDhabiLawsViewHolder(inflater: LayoutInflater,val callback: HomeItemsAdapterCallback) : BaseViewHolder<AbuDhabiLawsLayoutBinding>
        (AbuDhabiLawsLayoutBinding.inflate(inflater, null, false))
    {
        init {
            binding.run {
                RVItem.run {
                    defaultConfigs()
                    val layoutManager = GridLayoutManager(
                        RVItem.context, 2
                    )
                    RVItem.layoutManager = layoutManager
                    setHasFixedSize(true)
                    RVItem.addItemDecoration(
                        RecyclerViewDecorationForAllSides(
                            resources.getDimensionPixelSize(R.dimen.space16),
                           0,
                            resources.getDimensionPixelSize(R.dimen.space16),
                            0,
                            resources.getDimensionPixelSize(R.dimen.space16)
                        )
                    )
                }
                TVViewAll.setOnClickListener(GalleryViewClickListener(callback))

            }
        }

    }
    /**
     * The offices entries appear as a single vertical list with spacing added on the sides.
     */
    class DariOfficesAndAtYourPlaceViewHolder(inflater: LayoutInflater,val callback: HomeItemsAdapterCallback) : BaseViewHolder<DariOfficesAndAtYourPlaceLayoutBinding>
        (DariOfficesAndAtYourPlaceLayoutBinding.inflate(inflater, null, false))
    {
        init {
            binding.run {
                RVItem.run {
                    defaultConfigs()
                    val layoutManager = LinearLayoutManager(
                        RVItem.context
                    )
                    RVItem.layoutManager = layoutManager
                    setHasFixedSize(true)
                    RVItem.addItemDecoration(
                        RecyclerViewDecorationForAllSides(
                            resources.getDimensionPixelSize(R.dimen.space16),
                            resources.getDimensionPixelSize(R.dimen.space16),
                            0,
                            resources.getDimensionPixelSize(R.dimen.space16)
                        )
                    )
                }

            }
        }

    }
    /**
     * JavaScript and DOM storage are turned on and scrollbars are hidden. The touch listener gets
     * code 2, and a tap on the root is forwarded to the callback.
     */
    class WebViewVH(inflater: LayoutInflater, parent: ViewGroup, callback: HomeItemsAdapterCallback) : BaseViewHolder<HomeWebViewContainerBinding>(
        HomeWebViewContainerBinding.inflate(inflater, parent, false)
    ) {
        init {
            binding.run {
                root.setOnClickListener (GalleryViewClickListener(callback))

                webView.let {
                    val webSettings: WebSettings =it.settings
                    webSettings.javaScriptEnabled = true
                    webSettings.domStorageEnabled = true
                    webSettings.setSafeBrowsingEnabled(false)
                    it.isVerticalScrollBarEnabled = false
                    it.isHorizontalScrollBarEnabled = false
                    it.setOnTouchListener(FragmentAdPayTouchListener(2))
                }
            }

        }

    }

/**
 * This holder reuses the projects row layout, and its tap is forwarded to the callback.
 * onBindViewHolder has no branch for it, so its content is fixed by the layout.
 */
class DiscoverDirectoryViewHolder(inflater: LayoutInflater, parent: ViewGroup, val callback: HomeItemsAdapterCallback) : BaseViewHolder<RowProjectsBinding>(
RowProjectsBinding.inflate(inflater, parent, false)
) {
init {
binding.run {
root.setOnClickListener(GalleryViewClickListener(callback))
}
}
}
}
