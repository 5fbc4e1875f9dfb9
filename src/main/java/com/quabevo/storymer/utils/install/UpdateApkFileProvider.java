/*
 * Empty subclass of androidx FileProvider; all behaviour comes from FileProvider itself.
 */
package com.quabevo.storymer.utils.install;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}
