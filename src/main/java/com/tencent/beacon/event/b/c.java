/*
 * Links handlers into a chain that each rewrite a BeaconEvent: b runs this node's a, forwards the
 * result to the next node's b, and the last node hands its event to c.a.a for the EventBean.
 */
package com.tencent.beacon.event.b;

import com.tencent.beacon.event.EventBean;
import com.tencent.beacon.event.open.BeaconEvent;

public abstract class c {
    private c next;

    // 设置下一个处理节点
    public void a(c nextHandler) {
        this.next = nextHandler;
    }

    // 子类必须实现自己的处理逻辑
    abstract BeaconEvent a(BeaconEvent rawData);

    // 流式处理入口
    public final EventBean b(BeaconEvent rawData) {
        BeaconEvent processed = a(rawData);  // 各个子类实现自己的处理逻辑
        if (next != null) {
            return next.b(processed);
        }
        return com.tencent.beacon.event.c.a.a(processed);  // 没有下一个处理节点时，直接生成 EventBean
    }
}
