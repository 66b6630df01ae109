/*
 * An AMap screen that lets the user pick a place and returns its address and coordinates to an
 * EventBus subscriber. initBundle stores the incoming index, coordinates and address, and
 * initLogic(savedInstanceState) relies on them being set when it sets up the map. If both
 * coordinates are non-zero it reverse-geocodes them; otherwise it starts live location. Map taps
 * (when index is not 1) and the first live fix update myLat/myLon, and a geocode result or fix
 * draws a marker and fills tv_address. The confirm button posts event 119 with that text and
 * myLat/myLon, and the lifecycle overrides forward to the MapView.
 */
package com.selnedex.Business.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_location_information.*
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the map's location source, location callback and info-window adapter, so one instance
 * wires the location client, the blue dot and the marker bubbles together.
 */
class LocationInformationActivity : BaseActivity(), LocationSource, AMap.OnMapClickListener,
    AMapLocationListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    var cameraUpdate: CameraUpdate? = null
    private var aMap: AMap? = null
    /**
     * Only the first successful fix moves the camera and places a marker; later fixes every 2000
     * ms only update the blue dot.
     */
    private var isFirstLoc = true
    override fun initBundle(bundle: Bundle?) {
        // Defaults to 0; index 1 hides the navigation layout and ignores map taps.
        index = bundle?.getInt("index", 0) ?: 0
        val lat1 = bundle?.getString("lat", "").orEmpty()
        val lon1 = bundle?.getString("lon", "").orEmpty()
        address = bundle?.getString("address", "")

        if (!lat1.isEmpty() && !lon1.isEmpty()){
            lat = lat1.toDouble()
            lon = lon1.toDouble()
        }
    }

    /**
     * Replaces everything on the map with a single marker at the given point, opens its bubble,
     * centres the camera there and shows the address in tv_address.
     */
    fun makePoint(text: String, lat: Double, lng: Double) {

        Log.e("Shunxu", "开始绘图")
        val latLng = LatLng(lat, lng)

        Log.e("地址", text)
        val markerOption = MarkerOptions()
        markerOption.position(LatLng(lat, lng)).title("")
            .snippet(text)
        markerOption.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources, R.mipmap.weizhi
                )
            )
        )

        markerOption.title(text)

        aMap?.clear()
        // The map must already be obtained in initLogic(savedInstanceState), or the non-null
        // assertion throws.
        aMap!!.addMarker(markerOption).showInfoWindow()

        // Zoom 8, tilt 0 and bearing 30 are applied first; the zoomTo(17f) that follows replaces
        // only the zoom.
        cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                latLng,
                8f,
                0f,
                30f
            )
        )

        aMap?.moveCamera(cameraUpdate)

        aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
        // Overrides the activity-level marker listener set in initLogic; returning false lets the
        // map still run its default click handling.
        aMap!!.setOnMarkerClickListener {
            toast("点击指定位置")
            false
        }
        aMap?.setOnInfoWindowClickListener {
            toast("点击了我的地点")
        }

        // Addresses longer than 21 characters are split into two lines, e.g. 30 characters become
        // 21, a newline, then 9.
        if (text.length > 21) {
            val text1 = text.substring(0, 21)
            val text2 = text.substring(21, text.length)
            tv_address.text = "$text1\n$text2"
        } else
            tv_address.text = text
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_location_information)


    }

    /**
     * Starts an asynchronous reverse geocode within 200 metres in AMap coordinates; the callback
     * marks the requested lat/lng, not the point the geocoder returned.
     */
    fun getAdress(lat: Double, lng: Double) { //逆地理编码，取得地址后在地图上标点

        Log.e("Shunxu", "调用getadress")
        val geocodeSearch = GeocodeSearch(this)

        val query = RegeocodeQuery(LatLonPoint(lat, lng), 200f, GeocodeSearch.AMAP)

        geocodeSearch.setOnGeocodeSearchListener(object :
            GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, i: Int) {
                // On any error code or empty result the callback returns, so the old marker and
                // text stay.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.regeocodeAddress == null) return
                val address1 = regeocodeResult.regeocodeAddress.formatAddress
                areaName = regeocodeResult.regeocodeAddress.district
                Log.e("Shunxu", "获得请求结果" + address1 + "           " + areaName)
                makePoint(address1, lat, lng)
            }

            override fun onGeocodeSearched(
                geocodeResult: GeocodeResult,
                i: Int,
            ) {
            }
        })

        geocodeSearch.getFromLocationAsyn(query)
    }

    /**
     * Returning null here makes the map draw its default bubble frame with getInfoContents as the
     * content.
     */
    override fun getInfoWindow(p0: Marker?): View? {

        return null
    }

    private var areaName = ""

    override fun initView() {


        // Records privacy display and consent with the map SDK, which it expects before map or
        // location objects are used.
        initPrivate()

        ivBack.setOnClickListener {
            finish()
        }

        // Redraws the passed address at the passed coordinates; myLat/myLon are not touched, so
        // confirming sends the last tapped or located point.
        tv_new.setOnClickListener {
            // Runs if either value is non-zero, e.g. lat 0.0 with lon 116.4 still passes.
            if (lat != 0.0 || lon != 0.0) {
                makePoint(address.orEmpty(), lat, lon)

            }
        }
    }

    override fun onEventComing(center: EventCenter<*>) {}
    private var index = 0  //标识来此界面的请求者

    private var address: String? = null

    private fun initPrivate() {
        MapsInitializer.updatePrivacyShow(
            context,
            true,
            true
        )
        MapsInitializer.updatePrivacyAgree(
            context,
            true
        )
    }

    override fun initLogic() {
        // myLat and myLon are set by the passed coordinates, a map tap or the first live fix, so
        // they stay 0.0 until one of those happens.
        tv_sure.setOnClickListener {
            val bundle = Bundle()
            // Removes the line break makePoint inserts, so the receiver gets the address as one
            // line.
            bundle.putString("address", tv_address.text.toString().replace("\n", ""))
            bundle.putDouble("lat", myLat)
            bundle.putDouble("lon", myLon)
            // Subscribers tell this result apart by code 119; the screen closes immediately after
            // posting.
            EventBus.getDefault().post(EventCenter<Any>(119, bundle))
            finish()
        }

    }

    private var myLocationStyle: MyLocationStyle? = null
    override fun initLogic(savedInstanceState: Bundle?) {

        // Callers that open the screen with index 1 get it without the navigation layout.
        rllayout_navigation.visibility = if (index == 1) View.GONE else View.VISIBLE

        // The MapView must receive onCreate before its map is read below.
        mv_map.onCreate(savedInstanceState)
        myLocationStyle = MyLocationStyle()
        // The guard keeps listeners and UI settings from being registered twice on the same map.
        if (aMap == null) {

            aMap = mv_map.map
            val mUiSettings = aMap?.uiSettings//实例化UiSettings类对象

            aMap?.setLocationSource(this)//设置定位监听


            aMap?.setOnMapClickListener { latLng ->

                if (index != 1) {
                    myLat = latLng.latitude
                    myLon = latLng.longitude
                    getAdress(latLng.latitude, latLng.longitude)
                }
            }
            mUiSettings?.isMyLocationButtonEnabled = false
            mUiSettings?.isZoomControlsEnabled = false
            // Enabling my-location with this activity as the source makes the map call activate,
            // which supplies mListener.
            aMap?.setMyLocationEnabled(true)
            aMap?.setOnMarkerClickListener(this@LocationInformationActivity)
            aMap?.setInfoWindowAdapter(this@LocationInformationActivity)
        }




        // Both coordinates must be non-zero, e.g. lat 31.2 with lon 0.0 falls through to live
        // location.
        if (lat != 0.0 && lon != 0.0) {
            myLat = lat
            myLon = lon
            getAdress(lat, lon)
        } else
            location()

    }

    private var lat = 0.0
    private var lon = 0.0

    /**
     * Continuous high-accuracy location every 2000 ms with addresses; the accuracy circle is made
     * fully transparent.
     */
    private fun location() {
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient?.setLocationListener(this)
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否返回地址信息
        mLocationOption?.setNeedAddress(true)
        //设置是否只定位一次
        mLocationOption?.setOnceLocation(false)
        //设置是否强制刷新WIFI
        mLocationOption?.setWifiActiveScan(true)
        //设置是否允许模拟位置
        mLocationOption?.setMockEnable(false)
        //设置定位间隔,单位毫秒
        mLocationOption?.setInterval(2000)
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // 设置定位蓝点的Style  定位小蓝点的样式
        myLocationStyle?.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle?.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle?.myLocationIcon(BitmapDescriptorFactory.fromResource(-1))
        aMap!!.setMyLocationStyle(myLocationStyle)
        //启动定位
        mLocationClient?.startLocation()
    }

    /**
     * When passed coordinates were used, mLocationClient is still null and the null-safe calls do
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mv_map.onDestroy()
        mLocationClient?.stopLocation();//停止定位
        mLocationClient?.onDestroy();//销毁定位客户端

    }

    override fun onResume() {
        super.onResume()
        mv_map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mv_map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mv_map.onSaveInstanceState(outState)
    }

    /**
     * A failed fix shows a toast each time, so with repeating location the toast can recur every
     * interval.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {

        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                //可在其中解析amapLocation获取相应内容。
                val location = aMapLocation.locationType//获取当前定位结果来源
                val latitude = aMapLocation.latitude//获取纬度
                val longitude = aMapLocation.longitude//获取经度
                val accuracy = aMapLocation.accuracy//获取精度信息
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(Date(aMapLocation.time))//定位时间
                //第一次定位
                if (isFirstLoc) {

                    aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
                    aMap?.moveCamera(
                        CameraUpdateFactory.changeLatLng(
                            LatLng(
                                aMapLocation.latitude,
                                aMapLocation.longitude
                            )
                        )
                    )
                    // Hands the fix to the map so it moves the my-location dot; mListener is null
                    // before activate or after deactivate.
                    mListener?.onLocationChanged(aMapLocation)
                    // Clears any earlier marker before adding the one for this fix.
                    aMap?.clear()
                    getMarkerOptions(aMapLocation)
                    myLat = aMapLocation.latitude
                    myLon = aMapLocation.longitude
                    areaName = aMapLocation.district
                    isFirstLoc = false
                    // Uses the address the location client returns, since setNeedAddress(true) was
                    // set.
                    tv_address.text = aMapLocation.address
                }

            } else {
                //定位失败
                Log.e(
                    "AmapError",
                    "location Error, ErrCode:"
                            + aMapLocation.errorCode + ", errInfo:"
                            + aMapLocation.errorInfo
                )
                toast("定位失败")
            }


        }
    }

    private var myLat = 0.0
    private var myLon = 0.0
    /**
     * Adds a marker with the fix's address as its title, which getInfoContents shows in the
     * bubble.
     */
    private fun getMarkerOptions(amapLocation: AMapLocation): MarkerOptions {
        val options = MarkerOptions()
        options.position(
            LatLng(amapLocation.latitude, amapLocation.longitude)
        ).title("")
            .snippet(amapLocation.address)
        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources, R.mipmap.weizhi
                )
            )
        )
        options.title(amapLocation.address)

        aMap!!.addMarker(options).showInfoWindow()
        return options
    }


    /**
     * The map calls this when it stops using this source; fixes then no longer reach the dot.
     */
    override fun deactivate() {
        mListener = null
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
    }

    /**
     * Opens the bubble and returns false so the map's default marker handling still runs.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        p0?.showInfoWindow()
        return false
    }

    /**
     * Fills the custom bubble layout with the marker title, which makePoint and getMarkerOptions
     * set to the address.
     */
    override fun getInfoContents(p0: Marker?): View {
        var view = layoutInflater.inflate(R.layout.view_map_bubble, null)
        var textView = view.findViewById(R.id.tv_bubble) as TextView
        textView.text = p0?.title
        return view
    }

    override fun onMapClick(p0: LatLng?) {

    }

}
