/*
 * Holds a plugin's context, name and Project, along with a map from parameter names to objects.
 * getProject returns null until init runs, and each init call replaces the project with a new
 * empty one.
 */
package com.dramerix.toolbox.plugin.conf;

import android.content.Context;

import com.dramerix.toolbox.plugin.data.Project;

import java.util.Hashtable;

public class BaseConf {
    public Context context;
    public Project project;
    public String pluginName;

    public Object getParam(String name) {
        return params.get(name);
    }

    public Project getProject() {
        return project;
    }

    public void init(Context context, String pluginName) {
        this.context = context;
        this.pluginName = pluginName;
        this.project = new Project();
    }

    public void putParam(String name, Object value) {
        params.put(name, value);
    }

    /**
     * Hashtable throws NullPointerException on a null key or value, so putParam needs a non-null
     * name and value, and getParam needs a non-null name.
     */
    private Hashtable<String, Object> params = new Hashtable<>();

}
