package com.bridatix.editvideo.model;

import com.bridatix.editvideo.contract.EditVideoContract;

/**
 * Model of the edit screen; the contract's Model declares no operations yet.
 */
public class EditVideoModel implements EditVideoContract.Model {
}
