/*
 * Shows a finished drive: the duration and mileage passed in the Intent, and the route drawn on an
 * osmdroid map. initData reads the extras and, only when the "info" extra is present, runs initMap
 * and then setDataView. initMap sets up the tile layers and a default view. setDataView turns the
 * point strings into the shared list, which feeds the polyline, the start and end markers and the
 * final route framing.
 */
package com.garsalor.jingyuan.activity.homePage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.TilesOverlay;

public class CompleteActivity extends BaseActivity  {
    @BindView(R.id.mapViews)
    MapView mMapView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLen)
    TextView tvLen;

    /**
     * Filled from info in initData and shown with a metre suffix, e.g. a value of 1234 is shown as
     * "1234.0m" because the double is concatenated.
     */
    double mileage=0.0;


    /**
     * Route points in recorded order. The same list is handed to the polyline and later to
     * BoundingBox.fromGeoPoints, so it is cleared before each rebuild.
     */
    List<GeoPoint> list=new ArrayList<>();
    BaseInfo info;

    private Marker marker;
    private     Polyline mPolyline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_complete);
    }
    @Override
    protected void initImmersionBar() {

    }
    @Override
    public void initData() {
        // Shown as-is without any formatting; when the extra is missing the label keeps its layout
        // text.
        String playTime = getIntent().getStringExtra("drive_duration");
        if(playTime!=null){
            tvTime.setText(playTime);
        }
        info = (BaseInfo) getIntent().getSerializableExtra("info");
        if(info!=null){
              mileage=(double) info.getDrive_mileage();
            tvLen.setText(mileage+"m");
            // initMap must come first: it sets the tile source, center and zoom that the route
            // overlays and the later framing build on.
            initMap();
            setDataView();
        }
    }
    private void setDataView() {
        list.clear();
        if(info.getDrive_points()!=null&&info.getDrive_points().size()>0){
            for(BaseInfo.DrivePointsBean item:info.getDrive_points()){
                // Locations are "longitude,latitude" text, so "120.5,30.2" becomes GeoPoint(30.2,
                // 120.5); the regex "\\," matches a plain comma.
                String[] point = item.getLocation().trim().split("\\,");
                // Entries with fewer than two parts or an empty part are skipped instead of
                // stopping the whole route.
                if(point.length>=2&&!point[1].equals("")&&!point[0].equals("")) {
                    GeoPoint latLng = new GeoPoint(Double.parseDouble(point[1]), Double.parseDouble(point[0]));//纬度
                    list.add(latLng);//添加polyline这条线的坐标点
                }
            }
        }
        if(list.size()>0){
            GeoPoint  startGeoPoint =list.get(0);
            GeoPoint endGeoPoint;
            // With a single point the same point is appended again, so the polyline gets two
            // points and the start and end markers sit on the same spot.
            if(list.size()==1){
                endGeoPoint = list.get(0);
                list.add(startGeoPoint);
            }else{
                endGeoPoint = list.get(list.size() - 1);
            }
            // Overlays are drawn in list order, so the line is added before the markers to keep
            // them above it.
            addPolylineInPlayGround();
            addMarker(startGeoPoint,true);
            addMarker(endGeoPoint,false);
            // Once the map has its size it frames the route, no closer than the initial zoom.
            mMapView.addOnFirstLayoutListener((v, left, top, right, bottom) ->
                    mMapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(list), false, 50, mMapView.getZoomLevelDouble(), null));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs its own resume and pause calls to follow the activity lifecycle.
        if (mMapView != null)
            mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void refreshToken() {

    }

    private void addMarker(GeoPoint geoPoint, boolean b) {
        Marker   startMarker = null;
            startMarker = new Marker(mMapView);
        startMarker.setPosition(geoPoint);
        if(b){
            // true selects the origin icon and false the destination icon.
            startMarker.setIcon(getResources().getDrawable(R.mipmap.icon_origin, null));
        }else{
            startMarker.setIcon(getResources().getDrawable(R.mipmap.icon_destination, null));
        }
        // Centers the icon on the point rather than hanging it from its bottom edge.
        startMarker.setAnchor(0.5f, 0.5f);
        startMarker.setDraggable(false);
        mMapView.getOverlays().add(startMarker);
    }
    private void addPolylineInPlayGround() {
        final Polyline polyline = new Polyline();
        // An alpha of 100 out of 255 lets the map show through the wide line.
        polyline.setColor(Color.argb(100, 127, 255, 241));
        polyline.setWidth(18);
        polyline.setGeodesic(true);
        polyline.setVisible(true);
        polyline.setEnabled(true);
        polyline.setPoints(list);
        mMapView.getOverlays().add(polyline);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, e.g. 3725 gives 1, 125/60 = 2 and
     * 5, formatted as "01:02:05".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    // 设置map 地图
    OnlineTileSourceBase tileSourceImg = new OnlineTileSourceBase("Tian Di Tu Img", 1, 18, 256, "", new String[]{
            "https://tiles.example/v6/api/cockpit/box/map/wmts/img_w?"}){
        @Override
        public String getTileURLString(final long pMapTileIndex) {
            // Puts the tile column, row and zoom from the packed osmdroid tile index into query
            // parameters after the base URL; both sources allow zoom 1 to 18 with 256-pixel tiles.
            return getBaseUrl()
                    + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex)
                    + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex)
                    + "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };
    OnlineTileSourceBase tileSourceCia = new OnlineTileSourceBase("Tian Di Tu Cia", 1, 18, 256, "", new String[]{
            "https://tiles.example/v6/api/cockpit/box/map/wmts/cia_w?"}){
        @Override
        public String getTileURLString(final long pMapTileIndex) {
            return getBaseUrl()
                    + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex)
                    + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex)
                    + "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };
    /**
     * Hides the zoom buttons and enables pinch zoom, so gestures are the only way to change the
     * view.
     */
    private void initMap() {
        //去掉缩放按钮
        mMapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        // 设置支持手势操作
        mMapView.setMultiTouchControls(true);
        mMapView.setTileSource(tileSourceImg);
        // The second source gets its own tile provider and is added as an overlay, so its tiles
        // are drawn on top of the base tiles set just above.
        TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(CommonUtil.getContext(), tileSourceCia), CommonUtil.getContext());
        mMapView.getOverlayManager().add(tilesOverlay);//加载文字图层
        //地图初始化中心点
        mMapView.getController().setCenter(new GeoPoint(39.917350, 116.398738));
        // Zoom 18 is the highest level the tile sources offer, and the route framing uses it as
        // its closest zoom.
        mMapView.getController().setZoom(18.0);
    }
}
