package com.elbetra.assistants.util;

public class SchedulerTransformers {

    /**
     * Keeps the element type: a stream of T comes back as T.
     */
    public static <T> g.a.m_2<T, T> applySchedulers() {
        return upstream -> upstream
                .B(g.a.x.a.b())
                .F(g.a.x.a.b())
                .t(g.a.q.b.a.a());
    }
}
