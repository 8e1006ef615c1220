/*
 * Carries feedback about a resource: its id, a type, the text, attachment links and optionally a
 * title and a contact. createRequest sets the first four fields and leaves title and contact null,
 * while createRequest1 sets all six. Neither factory validates its arguments.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public class FeedbackMaterialRequest {

    /**
     * 资源id
     */
    public String id;

    /**
     * 反馈类型
     */
    public String type;

    /**
     * 反馈文本
     */
    public String reason;

    /**
     * 附件链接
     */
    public List<String> fileUrl;

    /**
     * 反馈标题
     */
    public String title;

    /**
     * 联系人
     */
    public String contact;

    @NotNull
    public static FeedbackMaterialRequest createRequest(@NotNull String id, String type, String reason, List<String> fileUrl) {
        FeedbackMaterialRequest feedbackMaterialRequest = new FeedbackMaterialRequest();
        feedbackMaterialRequest.id = id;
        feedbackMaterialRequest.type = type;
        feedbackMaterialRequest.reason = reason;
        // The attachment list is stored by reference, so later changes the caller makes to it are
        // visible through this request.
        feedbackMaterialRequest.fileUrl = fileUrl;
        return feedbackMaterialRequest;
    }

    /**
     * Same as createRequest plus title and contact; use this one when those two fields must carry
     * values.
     */
    @NotNull
    public static FeedbackMaterialRequest createRequest1(@NotNull String id, String type, String reason, List<String> fileUrl,
                                                        String title, String contact) {
        FeedbackMaterialRequest feedbackMaterialRequest = new FeedbackMaterialRequest();
        feedbackMaterialRequest.id = id;
        feedbackMaterialRequest.type = type;
        feedbackMaterialRequest.reason = reason;
        feedbackMaterialRequest.fileUrl = fileUrl;
        feedbackMaterialRequest.title = title;
        feedbackMaterialRequest.contact = contact;
        return feedbackMaterialRequest;
    }

}
