package wnspbfq.app.ggplayer;

public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
