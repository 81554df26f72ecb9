/*
 * Loads ads for one placement by trying its network adapters one at a time, moving to the next
 * adapter after a failure. startLoad calls filterAdapters, which drops adapters that have reached
 * a backend daily count, a locally recorded daily count or a per-period load count. It then picks
 * the current index past the dropped ones, records a load timestamp in DailySetStore and reports a
 * statistic. The adapter's callbacks come back into onAdLoaded, onAdFailedToLoad and
 * onAdImpression. A failure advances the index and schedules another startLoad on this loader's
 * Timer. When nothing passes the filter, either a single delayed retry runs or notifyLoadLimit
 * tells the listener which limit ended the search.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.mediation.AdInitConfig
import ads.mediation.ImpressedLog
import ads.mediation.LoadSuccessLog
import android.app.Activity
import android.util.Log
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates
import mu.KotlinLogging

class AdLoader() {
    private val logger = KotlinLogging.logger {}
    /**
     * The order of this list is the rotation order, and currentIndex and skippedIndexes hold
     * positions in it.
     */
    lateinit var adAdapters: List<KPAd>
    private var currentAd: KPAd? = null
    /**
     * Kept between startLoad calls, so rotation resumes from where the last failure left it.
     */
    private var currentIndex = 0
    /**
     * Set by a load failure and cleared before each load attempt and on success; notifyLoadLimit
     * uses it to choose between a failure callback and a limit callback.
     */
    private var lastError: KPAd.LoadAdError? = null
    private var dailyLimitCount = 0 //后端记录达到每日限制渠道数量
    private var localLimitCount = 0 //本地记录达到每日限制渠道数量
    private var periodLimitCount = 0 //时段内加载次数达到限制渠道数量
    /**
     * Positions in adAdapters that the latest filter pass dropped; each position is added at most
     * once per pass, because the later checks only run while result is still true.
     */
    private val skippedIndexes: ArrayList<Int> = arrayListOf()
    /**
     * Has no value until the secondary constructor sets it, so the statistic-reporting methods
     * throw on a loader built with the bare primary constructor.
     */
    private var adPlaceId by Delegates.notNull<Int>()
    var adUnitId: String? = null
    var adInfo: AdInitConfig? = null
    /**
     * Holds the network names of every adapter, rebuilt by startLoad and folded into adInfo for
     * listener callbacks.
     */
    private val adLoadList = ArrayList<String>()
    private lateinit var filteredAdapters:List<KPAd>
    var loadListener: AdLoadedListener? = null
    var activity: Activity? = null
    /**
     * A single Timer thread, so scheduled retries run one after another and off the caller's
     * thread.
     */
    private val timer by lazy { Timer() }
    /**
     * Only ever set to true in this class, so the automatic retry in filterAdapters happens at
     * most once per loader.
     */
    private var autoRetried = false

    /**
     * Constructor for AdLoader.
     */
    constructor(adAdapters: ArrayList<KPAd>, adPlaceId: Int, loadListener: AdLoadedListener, activity: Activity, adUnitId: String) : this()
    {
        this.adAdapters = adAdapters
        this.adPlaceId = adPlaceId
        this.loadListener = loadListener
        this.activity = activity
        this.adUnitId = adUnitId
        // Starts with the full list so that filterAdapters can log filteredAdapters before it is
        // first reassigned, since it is lateinit.
        filteredAdapters = adAdapters
    }

    /**
     * Returns true when at least one adapter passes the limits; on false it has already either
     * scheduled the one-time retry or called notifyLoadLimit.
     */
    private fun filterAdapters():Boolean{
        adInfo = AdInitConfig(AdPlugin.adInitList.toString(), AdPlugin.adInitSuccessList.toString(),AdPlugin.adInitFailList.toString(),adLoadList.toString())
        // The counters are reset so that notifyLoadLimit compares only this pass's results against
        // the adapter count.
        dailyLimitCount = 0
        localLimitCount = 0
        periodLimitCount = 0
        skippedIndexes.clear()
        Log.d("cle--开始比对广告信息","开始比对广告信息")
        Log.d("cle--","adAdapters: "+adAdapters+" adAdaptersList: "+filteredAdapters)
        filteredAdapters = adAdapters.filterIndexed { index, adapter ->
            var result = true
            val keyLoad = "load-${adapter.adapter.id}-${adapter.adUnitId}"
            val loadNum = DailySetStore.loadTodayEntries(keyLoad).size //加载次数
            val keyLoaded = "loaded-${adapter.adapter.id}-${adapter.adapter.codePlaceId}"
            val loadedNum = DailySetStore.loadTodayEntries(keyLoaded).size
            val keyImp = "impression-${adapter.adapter.id}-${adapter.adapter.codePlaceId}"
            val impressionNum = DailySetStore.loadTodayEntries(keyImp).size
            val keyFailed = "failed-${adapter.adapter.id}-${adapter.adapter.codePlaceId}"
            val failedNum = DailySetStore.loadTodayEntries(keyFailed).size

            Log.d("cle--比对广告渠道","${adapter::class.java.simpleName}")
            Log.d("cle--ad-info${adapter::class.java.simpleName}","price:${adapter.adapter.price};dailyLimit:${adapter.adapter.dailyLimit};dailyLoadLimit:${adapter.adapter.dailyLoadLimit};lookedNum:${adapter.adapter.lookedNum};${adapter.adapter.limitPeriod}分钟内${adapter.adapter.limitCount}次")
            Log.d("cle--ad-info${adapter::class.java.simpleName}","loadNum:$loadNum;loadedNum:$loadedNum;impressionNum:$impressionNum;failedNum:$failedNum")
            Log.d("cle--","limitPeriod: ${adapter.adapter.limitPeriod};limitCount: ${adapter.adapter.limitCount}")
            val lookedNum = adapter.adapter.lookedNum
            val dailyLimit = adapter.adapter.dailyLimit
            // A null or zero dailyLimit means no limit. For example, lookedNum 5 with dailyLimit 5
            // drops the adapter and raises dailyLimitCount to 1.
            if (lookedNum != null && dailyLimit != null && dailyLimit != 0 && lookedNum >= dailyLimit) {
                skippedIndexes.add(index)
                result = false//跳出后端数据的加载次数判断
                dailyLimitCount+=1
            }

            // Runs only for adapters the backend check kept, so an adapter adds to at most one of
            // the three counters.
            if (result && dailyLimit != null && dailyLimit != 0 && loadNum >= dailyLimit) {//如果后端每日加载次数判断，那么走本地记录的判断
                skippedIndexes.add(index)
                result = false
                localLimitCount+=1
            }
            val limitPeriod = adapter.adapter.limitPeriod
            if (result && limitPeriod !=null){
                val limitCount = adapter.adapter.limitCount
                if (limitPeriod > 0 && limitCount!=null && limitCount > 0) {
                    val keyLimit = "load-${adapter.adapter.id}-${adapter.adapter.codePlaceId}"
                    val currentTime = System.currentTimeMillis()
                    val windowMs = limitPeriod * 60 * 1000 // 分钟转毫秒
                    // Counts stored timestamps newer than now minus the window. For example,
                    // limitPeriod 30 gives windowMs 1,800,000; with limitCount 3 and three loads
                    // in the last 30 minutes, recentCount is 3 and the adapter is dropped.
                    val recentCount = DailySetStore.loadTodayEntries(keyLimit).count { (it.toLong()) > (currentTime - windowMs) }
                    Log.d("cle--","${limitPeriod}分钟已加载次数: $recentCount")
                    if (recentCount >= limitCount) {
                        periodLimitCount+=1
                        skippedIndexes.add(index)
                        result = false   // 返回 false，过滤掉
                    }
                }

            }
            return@filterIndexed result
        }
        Log.d("cle--结束比对广告信息","结束比对广告信息")
        Log.d("cle--","adAdaptersList: "+filteredAdapters)
        Log.e("cle--","load"+AdPlugin.adInitList+"-"+AdPlugin.adInitSuccessList+"-"+AdPlugin.adInitFailList+"-"+adAdapters.size)
        // Both conditions hold exactly when at least one adapter survived the pass.
        if (filteredAdapters.isNotEmpty()&& skippedIndexes.size != adAdapters.size){
            return true
        }
        // Retries once, only when more networks were initialised than this placement has adapters.
        // The retry runs on this loader's Timer thread, not the caller's thread.
        if (!autoRetried && AdPlugin.adInitList.size > adAdapters.size && AdPlugin.adInitSuccessList.size > adAdapters.size){
            Log.e("cle--","失败情况: 2 "+AdPlugin.adInitSuccessList.size+"-"+adAdapters.size)
            Log.e("cle--","adRetry:")
            loadListener?.onAdAutoRetry("",adInfo)
            autoRetried = true
            timer.schedule(object : TimerTask() {
                override fun run() {
                    filteredAdapters = adAdapters//重新加载不再进行广告过滤
                    startLoad()
                }
            },1000)
        }else if(!autoRetried && AdPlugin.adInitList.size > adAdapters.size){
            autoRetried = true
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if(AdPlugin.adInitList.size > adAdapters.size && AdPlugin.adInitSuccessList.size > adAdapters.size) {
                        filteredAdapters = adAdapters//重新加载不再进行广告过滤
                        startLoad()
                    } else {
                        Log.e("cle--","失败情况: 1 444")
                        notifyLoadLimit()
                    }
                }
            },3000)

        }else{
            Log.e("cle--","失败情况: 1")
            notifyLoadLimit()
        }
        return false
    }
    /**
     * Steps forward, wrapping to 0, until currentIndex is not a skipped position. For example,
     * with size 3, skipped [1, 2] and currentIndex 1, it moves 1 → 2 → 0 and stops. It terminates
     * only because startLoad calls it after filterAdapters found a survivor.
     */
    private fun advanceIndex() {
        if (skippedIndexes.indexOf(currentIndex) > -1) {
            currentIndex = if (currentIndex >= adAdapters.size - 1) {
                0 // 回到第一个索引
            } else {
                currentIndex + 1 // 加 1 操作
            }
            advanceIndex()
        }
    }
    /**
     * Shares the instance lock with the load callbacks and notifyLoadLimit, so Timer-thread
     * retries and adapter callbacks do not change the index and counters at the same moment.
     */
    @Synchronized
    fun startLoad() {
        Log.d("cle--","adUnitId: $adUnitId")
        Log.e("cle--","lodNum: 0")
        adLoadList.clear()
        for (ad in adAdapters){
            adLoadList.add(ad.networkName)
        }
        adInfo = AdInitConfig(AdPlugin.adInitList.toString(), AdPlugin.adInitSuccessList.toString(),AdPlugin.adInitFailList.toString(),adLoadList.toString())
        Log.e("cle--","adInfo: ${adInfo?.adInitList}-${adInfo?.adInitSuccessList}-${adInfo?.adInitFailList}-${adInfo?.adLoadList}")
        // With no adapters at all, the listener gets a failure with code -1 and nothing is
        // filtered or scheduled.
        if (adAdapters.isEmpty()){
            loadListener?.onAdFailedToLoad(KPAd.LoadAdError(-1,"","no ad"),null, adInfo)
            return
        }
        // On false the listener has already been notified or a retry is pending, so nothing more
        // is done here.
        if (!filterAdapters()){
            Log.d("cle--","无广告可用")
            return
        }
        Log.d("cle--","有广告可用")
        lastError = null
        advanceIndex()
        Log.d("cle--","adAdapters: "+adAdapters+" adAdaptersList: "+filteredAdapters)
        // Indexes the full adAdapters list; advanceIndex has already moved past the positions the
        // filter dropped.
        currentAd = adAdapters[currentIndex]
        Log.d("cle--","currentLoadAdapter: "+currentAd)
        val currentLoadAdapter = currentAd
        if (currentLoadAdapter != null) {
            currentLoadAdapter.setLoadManager(this)
            //记录载入次数
            var key ="load-"+currentLoadAdapter.adapter.id+"-"+currentLoadAdapter.adUnitId
            // This timestamp is what later counts toward the local daily check and the per-period
            // window check in filterAdapters.
            DailySetStore.addEntry(key,System.currentTimeMillis().toString())
            val appStatistic = AppStatistic()
            appStatistic.adPlaceId = adPlaceId
            appStatistic.appId = AdPlugin.appId
            appStatistic.loadStatus = "StartLoad"
            appStatistic.sourceAdId = currentLoadAdapter.adUnitId
            appStatistic.adPlatform = currentLoadAdapter.networkName
            ReportUploader.reportStatistic(appStatistic)
        }else{
            currentIndex = 0
            Log.d("cle--","currentLoadAdapter == null")
            startLoad()
        }
    }

    @Synchronized
    fun notifyLoadLimit() {
        if (dailyLimitCount == adAdapters.size){
            loadListener?.onAdDailyLimit("后端记录已达限制",adInfo)
        }else if(localLimitCount == adAdapters.size){
            loadListener?.onAdDailyLimit("本地记录已达限制",adInfo)
        }else if (periodLimitCount == adAdapters.size){
            if (lastError !=null){
                loadListener?.onAdFailedToLoad(lastError ?: KPAd.LoadAdError(-1,"",""),currentAd,adInfo)
            }else{
                loadListener?.onAdLimit("",adInfo)
            }
        }else if(dailyLimitCount+localLimitCount == adAdapters.size){
            loadListener?.onAdDailyLimit("本地和后端记录累加已达限制",adInfo)
        }else{
            if (lastError != null)
                loadListener?.onAdFailedToLoad(lastError ?: KPAd.LoadAdError(-2,"","暂无广告可加载"),currentAd,adInfo)
            else
                loadListener?.onAdLimit("暂无广告渠道可加载",adInfo)
        }

    }

    @Synchronized
    fun onAdLoaded(ad: KPAd) {
        Log.d("cle--ad-status","onAdLoaded: ${ad.networkName}")
        // Ignores a result from any adapter other than the one currently loading, such as a late
        // callback after rotation has moved on.
        if (currentAd != ad) {
            return
        }
        lastError = null
        logger.debug(
            LoadSuccessLog(ad)
        )
        val appStatistic = AppStatistic()
        appStatistic.adPlaceId = adPlaceId
        appStatistic.appId = AdPlugin.appId
        appStatistic.loadStatus = "Loaded"
        appStatistic.sourceAdId = ad.adUnitId
        appStatistic.adPlatform = ad.networkName
        appStatistic.adUUID = ad.requestId
        ReportUploader.reportStatistic(appStatistic)
        loadListener?.onAdLoaded(ad)
        //记录成功加载次数
        var key ="loaded-"+ad.adapter.id+"-"+ad.adUnitId
        DailySetStore.addEntry(key,System.currentTimeMillis().toString())
    }

    /**
     * Only logs the failure; it does not change rotation state or notify the listener.
     */
    fun onAdFailedToShowFullScreenContent(error: KPAd.AdError, ad: KPAd) {
        Log.d("cle--ad-status","onAdFailedToShowFullScreenContent: ${ad.networkName}")
    }

    /**
     * Reports the click without checking that the ad is the current one.
     */
    fun onAdClicked(ad:KPAd) {
        Log.d("cle--ad-status","onAdClicked: ${ad.networkName}")
        loadListener?.onAdClicked()
        val appStatistic = AppStatistic()
        appStatistic.adPlaceId = adPlaceId
        appStatistic.appId = AdPlugin.appId
        appStatistic.loadStatus = "Clicked"
        appStatistic.sourceAdId = ad.adUnitId
        appStatistic.adPlatform = ad.networkName
        appStatistic.adUUID = ad.requestId
        ReportUploader.reportStatistic(appStatistic)
    }
    @Synchronized
    fun onAdFailedToLoad(error: KPAd.LoadAdError, ad:KPAd) {
        Log.d("cle--ad-status","onAdFailedToLoad: ${ad.networkName}-${error.message}")
        // Stale failures from an adapter that is no longer current are dropped, so they cannot
        // advance the index twice.
        if (currentAd != ad) return
        lastError = error
        var key ="failed-"+ad.adapter.id+"-"+ad.adUnitId
        DailySetStore.addEntry(key,System.currentTimeMillis().toString())
        loadListener?.onAdFailed(KPAd.LoadAdError(-1,ad.networkName,error.message),ad, adInfo)
        logger.debug(
            AdLoadFailedMessage(
                error,
                ad
            )
        )
        val appStatistic = AppStatistic()
        appStatistic.adPlaceId = adPlaceId
        appStatistic.appId = AdPlugin.appId
        appStatistic.loadStatus = "FailedToLoad"
        appStatistic.adPlatform = ad.networkName
        appStatistic.errorCode = error.code.toString()
        appStatistic.errorDetail = error.message
        appStatistic.sourceAdId = ad.adUnitId
        appStatistic.adUUID = ad.requestId
        ReportUploader.reportStatistic(appStatistic)
        // Waits 30 s when the failed ad is the last one of the filtered list, otherwise 5 s
        // before trying the next network.
        val retryDelay = if (ad == filteredAdapters.last()){
            30000L
        }else{
            5000L
        }
        // Wraps to 0 after the last adapter; advanceIndex in the next startLoad moves past any
        // positions the new filter drops.
        if (currentIndex >= adAdapters.size - 1) {
            currentIndex = 0
        } else {
            currentIndex += 1
        }
        Log.d("cle--","加载失败，${retryDelay}毫s后自动下一个渠道")
        // The task runs later on the Timer thread and takes the instance lock again inside
        // startLoad.
        timer.schedule(object : TimerTask() {
            override fun run() {
                startLoad()
            }
        },retryDelay)
    }
    /**
     * Not synchronized. It stores an impression timestamp, reports the impression and raises the
     * adapter's in-memory lookedNum.
     */
    fun onAdImpression(ad: KPAd) {
        //记录展示次数
        var key ="impression-"+ad.adapter.id+"-"+ad.adUnitId
        DailySetStore.addEntry(key,System.currentTimeMillis().toString())
        logger.debug(
            ImpressedLog(ad)
        )
        val appStatistic = AppStatistic()
        appStatistic.adPlaceId = adPlaceId
        appStatistic.appId = AdPlugin.appId
        appStatistic.loadStatus = "Impressed"
        appStatistic.sourceAdId = ad.adUnitId
        appStatistic.adPlatform = ad.networkName
        appStatistic.adUUID = ad.requestId
        ReportUploader.reportStatistic(appStatistic)
        loadListener?.onAdImpression()
        // A null lookedNum counts as 0. The in-memory increment lets the lookedNum ≥ dailyLimit
        // check in filterAdapters take effect within the same session.
        ad.adapter.lookedNum = (ad.adapter.lookedNum ?: 0)+1
        Log.d("cle--onAdImpression",ad.networkName+"-"+ad.adapter.lookedNum)
    }
}
