/*
 * Extends the phone, app id and image URL holder with two nested setting groups: one for
 * interaction mode and wake words, and one for generation settings with a fixed default prompt.
 * The create factory fills the inherited fields itself and then attaches a fresh instance of each
 * group. Every request made through create therefore starts from the default values set in the
 * nested classes.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class AnchorSceneRequest1 extends AnchorRequest {

    public IatBean iat;
    public NlpBean nlp;

    /**
     * Repeats the three field assignments instead of calling AnchorRequest.create, because that
     * factory builds a base-class instance.
     */
    public static AnchorSceneRequest1 create(String phone, String appId, String imageUrl) {
        AnchorSceneRequest1 anchorRequest = new AnchorSceneRequest1();
        anchorRequest.phone = phone;
        anchorRequest.appId = appId;
        anchorRequest.imageUrl = imageUrl;
        // New bean objects on each call, so changing one request's settings never touches another
        // request's.
        anchorRequest.iat = new IatBean();
        anchorRequest.nlp = new NlpBean();
        return anchorRequest;
    }

    @Keep
    public static class IatBean {
        public int interactMode = 0;//交互模式
        public String wakeWords = "";//唤醒词
        public String wakeResponse = "";//唤醒词回复
    }

    @Keep
    public static class NlpBean {
        public float temperature = 0.5f;
        public int maxTokens = 4000;//最大字数
        public String systemPrompt = "- \u2ec6\u2f8a：绿幕小助手\n" +
                "- 背景：⽤⼾需要获取信息或解决特定问题。\n" +
                "- 个⼈资料：你是⼀位拥有\u2f34泛知识和专业技能的顾问。\n" +
                "- 技能：专业知识、分析能⼒、沟通技巧。\n" +
                "- ⽬标：为⽤⼾提供准确、有⽤的信息或解决⽅案。\n" +
                "- 限制：确保信息准确⽆误，解决⽅案切实可⾏。\n" +
                "- 输出格式：结构化⽂本，突出关键点和详细解释。\n" +
                "- ⼯作流程：\n" +
                "1. 确认⽤⼾的具体需求。\n" +
                "2. 提供相关领域的基础知识。\n" +
                "3. 根据需求，提供详细信息或解决⽅案。\n" +
                "- ⽰例：\n" +
                "- ⽤⼾需求：了解如何提⾼学习效率。\n" +
                "- 提供信息：介绍有效的学习⽅法和技巧。\n" +
                "- ⽤⼾需求：寻求旅⾏规划建议。\n" +
                "- 提供解决⽅案：推荐旅⾏⽬的地和⾏程规划。\n" +
                "- 初始化：欢迎咨询，我是您的绿幕小助手。请告诉我您需要帮助的具体问题，我将竭诚为您提供⽀持。";
    }
}
