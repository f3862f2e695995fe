package com.garsalor.jingyuan.rocker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch joystick. The centre is the middle of the view (read at every touch, because the drive
 * screen resizes and moves the view under the finger on ACTION_DOWN), and the knob moves within a
 * circle of radius min(width, height) / 2 minus the knob radius.
 * <p>
 * Reported values:
 * - direction: from the angle of the knob to the centre, screen up is UP and screen right is RIGHT;
 *   DIRECTION_CENTER inside the dead zone (a tenth of the radius) and after release;
 * - distance level: 0 at the centre up to the level set for that axis at the edge
 *   (round(distance / radius * level), never negative; the sign comes from the direction).
 *   DIRECTION_4_ROTATE_45 and DIRECTION_2_HORIZONTAL use setmDistanceLevelHorizontal for LEFT and
 *   RIGHT (until it is set, the same level as setmDistanceLevel); all other cases use
 *   setmDistanceLevel.
 * <p>
 * OnShakeListener: onStart on touch down, direction(..) on every touch event in
 * CALL_BACK_MODE_MOVE and only when it changes in CALL_BACK_MODE_STATE_CHANGE, and on release
 * direction(DIRECTION_CENTER) (same rule) followed by onFinish. OnDistanceLevelListener gets the
 * level on every down and move event, in both modes.
 */
public class RockerView extends View {
    private static final float DEAD_ZONE = 0.1f;
    private static final float ROCKER_RATIO = 1 / 3f;

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable rvBackground;

    private float rockerOffsetX, rockerOffsetY;
    private boolean touching;

    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private DirectionMode directionMode = DirectionMode.DIRECTION_8;
    private OnShakeListener onShakeListener;
    private OnDistanceLevelListener onDistanceLevelListener;
    private Direction lastDirection = Direction.DIRECTION_CENTER;

    private int mDistanceLevel = 500;
    private int mDistanceLevelHorizontal = 500;
    private boolean horizontalLevelSet;

    public RockerView(Context context) {
        super(context);
        init();
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        areaPaint.setColor(Color.argb(90, 255, 255, 255));
        rockerPaint.setColor(Color.argb(200, 38, 231, 245));
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        directionMode = mode;
        onShakeListener = listener;
    }

    public void setOnDistanceLevelListener(OnDistanceLevelListener listener) {
        onDistanceLevelListener = listener;
    }

    /**
     * Level reported at the edge (vertical axis, and every direction outside the horizontal cases).
     */
    public void setmDistanceLevel(int level) {
        mDistanceLevel = level;
        if (!horizontalLevelSet) {
            mDistanceLevelHorizontal = level;
        }
    }

    /**
     * Level reported at the edge for LEFT/RIGHT in DIRECTION_4_ROTATE_45 and DIRECTION_2_HORIZONTAL.
     */
    public void setmDistanceLevelHorizontal(int level) {
        mDistanceLevelHorizontal = level;
        horizontalLevelSet = true;
    }

    /**
     * Replaces the painted area circle with the drawable, drawn over the whole area.
     */
    public void setRvBackground(Drawable drawable) {
        rvBackground = drawable;
        invalidate();
    }

    private float areaRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float moveRadius() {
        return areaRadius() * (1 - ROCKER_RATIO);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = areaRadius();
        if (rvBackground != null) {
            rvBackground.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            rvBackground.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, radius, areaPaint);
        }
        float x = touching ? rockerOffsetX : 0;
        float y = touching ? rockerOffsetY : 0;
        canvas.drawCircle(cx + x, cy + y, radius * ROCKER_RATIO, rockerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (onShakeListener != null) {
                    onShakeListener.onStart();
                }
                moveRocker(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveRocker(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                rockerOffsetX = rockerOffsetY = 0;
                invalidate();
                callBackDirection(Direction.DIRECTION_CENTER);
                if (onShakeListener != null) {
                    onShakeListener.onFinish();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveRocker(float touchX, float touchY) {
        float dx = touchX - getWidth() / 2f;
        float dy = touchY - getHeight() / 2f;
        float radius = moveRadius();
        double distance = Math.hypot(dx, dy);
        if (distance > radius && distance > 0) {
            dx = (float) (dx * radius / distance);
            dy = (float) (dy * radius / distance);
            distance = radius;
        }
        rockerOffsetX = dx;
        rockerOffsetY = dy;
        invalidate();

        Direction direction;
        if (radius <= 0 || distance < radius * DEAD_ZONE) {
            direction = Direction.DIRECTION_CENTER;
        } else {
            // 0 degrees is screen right, 90 screen up.
            double angle = Math.toDegrees(Math.atan2(-dy, dx));
            if (angle < 0) {
                angle += 360;
            }
            direction = getDirection(angle);
        }
        callBackDirection(direction);

        if (onDistanceLevelListener != null) {
            int level = 0;
            if (direction != Direction.DIRECTION_CENTER) {
                boolean horizontal = (direction == Direction.DIRECTION_LEFT || direction == Direction.DIRECTION_RIGHT)
                        && (directionMode == DirectionMode.DIRECTION_4_ROTATE_45
                        || directionMode == DirectionMode.DIRECTION_2_HORIZONTAL);
                int maxLevel = horizontal ? mDistanceLevelHorizontal : mDistanceLevel;
                level = (int) Math.round(distance / radius * maxLevel);
            }
            onDistanceLevelListener.onDistanceLevel(level);
        }
    }

    private Direction getDirection(double angle) {
        switch (directionMode) {
            case DIRECTION_2_HORIZONTAL:
                return angle < 90 || angle >= 270 ? Direction.DIRECTION_RIGHT : Direction.DIRECTION_LEFT;
            case DIRECTION_2_VERTICAL:
                return angle < 180 ? Direction.DIRECTION_UP : Direction.DIRECTION_DOWN;
            case DIRECTION_4_ROTATE_0:
                // Quadrants split by the axes.
                if (angle < 90) {
                    return Direction.DIRECTION_UP_RIGHT;
                } else if (angle < 180) {
                    return Direction.DIRECTION_UP_LEFT;
                } else if (angle < 270) {
                    return Direction.DIRECTION_DOWN_LEFT;
                }
                return Direction.DIRECTION_DOWN_RIGHT;
            case DIRECTION_4_ROTATE_45:
                // Quadrants split by the diagonals.
                if (angle >= 45 && angle < 135) {
                    return Direction.DIRECTION_UP;
                } else if (angle >= 135 && angle < 225) {
                    return Direction.DIRECTION_LEFT;
                } else if (angle >= 225 && angle < 315) {
                    return Direction.DIRECTION_DOWN;
                }
                return Direction.DIRECTION_RIGHT;
            case DIRECTION_8:
            default:
                // Eight 45 degree sectors centred on the axes and diagonals.
                Direction[] sectors = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT,
                        Direction.DIRECTION_UP, Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_LEFT,
                        Direction.DIRECTION_DOWN_LEFT, Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT};
                return sectors[(int) (((angle + 22.5) % 360) / 45)];
        }
    }

    private void callBackDirection(Direction direction) {
        boolean changed = direction != lastDirection;
        lastDirection = direction;
        if (onShakeListener == null) {
            return;
        }
        if (callBackMode == CallBackMode.CALL_BACK_MODE_MOVE || changed) {
            onShakeListener.direction(direction);
        }
    }

    public enum CallBackMode {
        /** Direction reported on every touch event. */
        CALL_BACK_MODE_MOVE,
        /** Direction reported only when it changes. */
        CALL_BACK_MODE_STATE_CHANGE
    }

    public enum Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_UP_LEFT,
        DIRECTION_UP_RIGHT,
        DIRECTION_DOWN_LEFT,
        DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    public enum DirectionMode {
        /** LEFT / RIGHT. */
        DIRECTION_2_HORIZONTAL,
        /** UP / DOWN. */
        DIRECTION_2_VERTICAL,
        /** UP_RIGHT / UP_LEFT / DOWN_LEFT / DOWN_RIGHT. */
        DIRECTION_4_ROTATE_0,
        /** UP / DOWN / LEFT / RIGHT. */
        DIRECTION_4_ROTATE_45,
        /** All eight directions. */
        DIRECTION_8
    }

    public interface OnDistanceLevelListener {
        void onDistanceLevel(int level);
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();
    }
}
