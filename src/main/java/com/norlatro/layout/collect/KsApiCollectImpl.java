package com.norlatro.layout.collect;

import com.norlatro.messagecollect.CollectManager;
import com.norlatro.messagecollect.KsApiCollectInterface;

/**
 * 交给 {@link CollectManager} 的采集接口
 */
public class KsApiCollectImpl implements KsApiCollectInterface {
}
