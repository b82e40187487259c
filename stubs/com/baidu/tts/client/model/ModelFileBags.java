package com.baidu.tts.client.model;

/** Stand-in for the Baidu TTS SDK (com.baidu.tts, not served): the infos of a list of TTS model files, one JSON object each, read as ModelBags reads its models. */
public class ModelFileBags extends ModelBags {
}
